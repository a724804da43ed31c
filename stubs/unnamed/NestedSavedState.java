/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NestedSavedState {
    public Parcelable childState;
    public int offset;
    public int position;

    public NestedSavedState(Parcel parcel, Object obj) {
    }

    public NestedSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
