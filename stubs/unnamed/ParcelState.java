/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;

public class ParcelState {
    public ParcelState(Parcel parcel) {
    }
}
