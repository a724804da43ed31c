/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class ViewSavedState {
    public ViewSavedState(Parcel parcel, Object obj) {
    }

    public ViewSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
