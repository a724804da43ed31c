package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PagerSavedState {
    public PagerSavedState() {
    }

    public PagerSavedState(Parcel parcel, Object obj) {
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
