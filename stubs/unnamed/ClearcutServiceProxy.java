/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public class ClearcutServiceProxy extends ClearcutService {
    public Parcel obtainParcel() {
        return null;
    }

    public void transact(Parcel parcel, int i) throws RemoteException {
    }
}
