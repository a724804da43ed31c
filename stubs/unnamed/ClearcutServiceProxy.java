package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ClearcutServiceProxy extends ClearcutService {
    public Parcel obtainParcel() {
        return null;
    }

    public void transact(Parcel parcel, int i) {
    }
}
