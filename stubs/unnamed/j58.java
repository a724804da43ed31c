package unnamed;

import android.os.Handler;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class j58 {
    public Handler zza() {
        return null;
    }
}
