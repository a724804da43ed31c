/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class PagerSavedState {
    public PagerSavedState(Parcel parcel, Object obj) {
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
