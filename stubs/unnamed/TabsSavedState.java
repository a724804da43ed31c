/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class TabsSavedState {
    public TabsSavedState(Parcel parcel, Object obj) {
    }

    public TabsSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
