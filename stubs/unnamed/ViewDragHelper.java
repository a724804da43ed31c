/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.view.View;

public class ViewDragHelper {
    public int edgeSize;

    public boolean slideViewTo(View view, int i, int i2) {
        return false;
    }
}
