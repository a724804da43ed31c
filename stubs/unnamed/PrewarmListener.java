/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class PrewarmListener {
    public void onCompleted(Bundle bundle) throws RemoteException {
    }
}
