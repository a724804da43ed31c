/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class PanelSavedState {
    public PanelSavedState(Parcel parcel, Object obj) {
    }

    public PanelSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
