/*
 * Parcelable pair of two strings, written as one headered block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelable extends ParcelableBase {
    public static final Parcelable.Creator<PairParcelable> CREATOR = new PairParcelableCreator((byte) 0);
    public final String first;
    public final String second;

    public PairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that endHeader takes back to close the block; field ids 1
        // and 2 tag the two strings.
        int headerPosition = SupportUtils.beginHeader(parcel, 20293);
        SupportUtils.writeString(parcel, 1, this.first);
        SupportUtils.writeString(parcel, 2, this.second);
        SupportUtils.endHeader(parcel, headerPosition);
    }
}
