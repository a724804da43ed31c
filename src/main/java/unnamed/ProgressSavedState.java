/*
 * Saved view state carrying a progress value and a selected index on top of the parent's state.
 * Its creator rebuilds it from a parcel in the same order that writeToParcel wrote it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class ProgressSavedState extends AbsSavedState {
    /**
     * Parcelable creator built by SavedStateCreator with code 14.
     */
    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new SavedStateCreator((byte) 14);

    public float progress;
    public int selectedIndex;

    public ProgressSavedState(ParentSavedState superState) {
        super(superState);
    }

    @Override // android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parent's state must be written first and the fields then in the same order the
        // parcel constructor reads them; reordering either side corrupts the restored values.
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.progress);
        parcel.writeInt(this.selectedIndex);
    }

    public ProgressSavedState(Parcel parcel) {
        super(parcel.readParcelable(ProgressSavedState.class.getClassLoader()));
        this.progress = parcel.readFloat();
        this.selectedIndex = parcel.readInt();
    }
}
