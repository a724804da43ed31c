/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

import android.content.Context;

public class vw {
    public boolean x;
    public boolean y;
    public boolean z;

    public void cancel() {
    }

    public Context getContext() {
        return null;
    }

    public boolean isShowing() {
        return false;
    }
}
