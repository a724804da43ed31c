package unnamed;

import android.app.Activity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class f99 {
    public int K;
    public Activity o;
}
