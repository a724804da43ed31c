/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class ScrollSavedState {
    public ScrollSavedState(Parcel parcel, Object obj) {
    }

    public ScrollSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
