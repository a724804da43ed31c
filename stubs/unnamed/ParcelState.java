package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ParcelState {
    public ParcelState() {
    }

    public ParcelState(Parcel parcel) {
    }
}
