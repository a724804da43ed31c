/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildAt(int i);

    int getChildEnd(View view);

    int getChildStart(View view);

    int getParentEnd();

    int getParentStart();
}
