package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class NestedSavedState {
    public Parcelable childState;
    public int offset;
    public int position;

    public NestedSavedState() {
    }

    public NestedSavedState(Parcel parcel, Object obj) {
    }

    public NestedSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
