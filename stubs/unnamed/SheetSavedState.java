/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class SheetSavedState {
    public SheetSavedState(Parcel parcel, Object obj) {
    }

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
