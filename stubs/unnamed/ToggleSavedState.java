/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class ToggleSavedState {
    public ToggleSavedState(Parcel parcel, Object obj) {
    }

    public ToggleSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
