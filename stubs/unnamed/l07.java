package unnamed;

import android.content.ServiceConnection;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class l07 implements ServiceConnection {
    public l07() {
    }

    public l07(ServiceConnectionManager serviceConnectionManager) {
    }
}
