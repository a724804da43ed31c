package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ViewSavedState {
    public ViewSavedState() {
    }

    public ViewSavedState(Parcel parcel, Object obj) {
    }

    public ViewSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
