package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
