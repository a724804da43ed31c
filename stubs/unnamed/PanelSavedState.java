package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PanelSavedState {
    public PanelSavedState() {
    }

    public PanelSavedState(Parcel parcel, Object obj) {
    }

    public PanelSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
