package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ListSavedState {
    public ListSavedState() {
    }

    public ListSavedState(Parcel parcel, Object obj) {
    }

    public ListSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
