package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TabsSavedState {
    public TabsSavedState() {
    }

    public TabsSavedState(Parcel parcel, Object obj) {
    }

    public TabsSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
