/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

import android.os.RemoteException;

/** The other process's callback; a call on it may fail across the binder. */
public class RemoteCallbackProxy {
    public void send(Object obj) throws RemoteException {
    }
}
