/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class LayoutSavedState {
    public LayoutSavedState(Parcel parcel, Object obj) {
    }

    public LayoutSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
