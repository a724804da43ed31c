package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LayoutSavedState {
    public LayoutSavedState() {
    }

    public LayoutSavedState(Parcel parcel, Object obj) {
    }

    public LayoutSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
