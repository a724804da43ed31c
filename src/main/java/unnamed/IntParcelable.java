/*
 * A Parcelable holding one int, written in the safe-parcel format through SafeParcelWriter and
 * read back by an IntParcelableCreator of kind 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator((byte) 6);
    public final int value;

    public IntParcelable(final int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The header start returned here must be passed back to finishObjectHeader once the int
        // has been written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.A(parcel, 2, 4);
        parcel.writeInt(this.value);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
