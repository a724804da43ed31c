package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SheetSavedState {
    public SheetSavedState() {
    }

    public SheetSavedState(Parcel parcel, Object obj) {
    }

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
