/*
 * Parcelable record of an id, a name and a tag, written as numbered fields inside one framed
 * object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator2((byte) 17);
    public final int id;
    public final String name;
    public final String tag;

    public ParcelableRecord(int id, String name, String tag) {
        this.id = id;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 gets a header saying that 4 bytes of int follow; the strings write their own
        // headers as fields 2 and 3.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.tag);
        // finishObject closes the object that beginObject opened, using the start position it
        // returned.
        ParcelWriter.finishObject(parcel, start);
    }
}
