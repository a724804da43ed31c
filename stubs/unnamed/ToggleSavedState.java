package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ToggleSavedState {
    public ToggleSavedState() {
    }

    public ToggleSavedState(Parcel parcel, Object obj) {
    }

    public ToggleSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
