/* Stand-in for the AIDL proxy base of the Play service clients (hsdp, hpoa, overlay): each call is
 * a one-way transaction on the bound binder. */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
    public IBinder remote;
    public String descriptor;

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        if (this.descriptor != null) {
            parcel.writeInterfaceToken(this.descriptor);
        }
        return parcel;
    }

    public Parcel obtainParcelForCall() {
        return obtainParcel();
    }

    public void transact(Parcel parcel, int code) throws RemoteException {
        try {
            if (this.remote != null) {
                this.remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
            }
        } finally {
            parcel.recycle();
        }
    }

    public void transactCall(Parcel parcel, int code) throws RemoteException {
        transact(parcel, code);
    }
}
