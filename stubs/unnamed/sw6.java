package unnamed;

import android.os.IBinder;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class sw6 implements IBinder.DeathRecipient {
    public sw6() {
    }

    public sw6(ServiceConnectionManager serviceConnectionManager, byte b) {
    }
}
