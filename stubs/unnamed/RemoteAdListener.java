/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.os.RemoteException;

/** The ad listener in the other process; each call may fail across the binder. */
public class RemoteAdListener {
    public void onAdClosed() throws RemoteException {
    }

    public void onAdOpened() throws RemoteException {
    }
}
