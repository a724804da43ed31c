package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ScrollSavedState {
    public ScrollSavedState() {
    }

    public ScrollSavedState(Parcel parcel, Object obj) {
    }

    public ScrollSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
