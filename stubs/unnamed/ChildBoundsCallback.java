package unnamed;

import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface ChildBoundsCallback {
    View getChildAt(int i);

    int getChildEnd(View view);

    int getChildStart(View view);

    int getParentEnd();

    int getParentStart();
}
