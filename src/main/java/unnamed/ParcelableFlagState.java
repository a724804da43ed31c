/*
 * Saved state that adds one boolean to the base class's parcel data, written as the int 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagState extends SavedStateBase {
	public boolean flagged;

	public static final Parcelable.Creator<ParcelableFlagState> CREATOR = new SavedStateCreator((byte) 21);

	public ParcelableFlagState() {
	}

	public ParcelableFlagState(Parcel parcel) {
		super(parcel, 0);
		// Any int other than 1 reads as false; it is read after the super constructor so the order
		// matches writeToParcel.
		flagged = parcel.readInt() == 1;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		parcel.writeInt(flagged ? 1 : 0);
	}
}
