/*
 * Immutable holder of three booleans that writes itself to a Parcel as a framed object, with each
 * flag stored as an int, 1 or 0, under its own field number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleFlags extends ParcelableBase {
    public static final Parcelable.Creator<TripleFlags> CREATOR = new ParcelCreator((byte) 15);
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    @Override // ParcelableBase
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObject must be passed to finishObject once the fields are
        // written, to close the object.
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(flagOne ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(flagTwo ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(flagThree ? 1 : 0);
        ParcelWriter.finishObject(parcel, headerStart);
    }

    public TripleFlags(FlagSource source) {
        this(source.flagOne, source.flagTwo, source.flagThree);
    }

    public TripleFlags(boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }
}
