package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class NestedSavedState {
    public Object childState;
    public Object offset;
    public Object position;

    public NestedSavedState() {
    }

    public NestedSavedState(Parcel parcel, Object obj) {
    }

    public NestedSavedState(Parcel parcel, ClassLoader classLoader) {
    }
}
