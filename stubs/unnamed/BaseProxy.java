/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.os.Parcel;

public class BaseProxy {
    public Parcel obtainParcel() {
        return null;
    }

    public Parcel obtainParcelForCall() {
        return null;
    }

    public void transact(Parcel parcel, int i) {
    }

    public void transactCall(Parcel parcel, int i) {
    }
}
