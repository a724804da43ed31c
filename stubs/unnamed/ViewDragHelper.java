package unnamed;

import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ViewDragHelper {
    public int edgeSize;

    public boolean slideViewTo(View view, int i, int i2) {
        return false;
    }
}
