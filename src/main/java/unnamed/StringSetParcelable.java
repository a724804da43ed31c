/*
 * Saved state carrying a set of strings. It is written after the base state as a count followed by
 * a string array, and read back in the same order into a new HashSet.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashSet;

public final class StringSetParcelable extends SavedStateBase {
    public static final Parcelable.Creator<StringSetParcelable> CREATOR = new SavedStateCreator((byte) 0);
    public HashSet values;

    public StringSetParcelable() {
    }

    public StringSetParcelable(Parcel parcel) {
        super(parcel, 0);
        int readInt = parcel.readInt();
        this.values = new HashSet();
        // The count is read first so that the array can be presized for readStringArray; duplicate
        // strings collapse in the set.
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Collections.addAll(this.values, strArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.values.size());
        HashSet hashSet = this.values;
        // HashSet iteration order is not fixed, so the array order can differ between writes; only
        // membership is preserved.
        parcel.writeStringArray((String[]) hashSet.toArray(new String[hashSet.size()]));
    }
}
