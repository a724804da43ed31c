/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class ListSavedState {
    public ListSavedState(Parcel parcel, Object obj) {
    }

    public ListSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
