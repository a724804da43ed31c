/*
 * Parcelable value with two strings and two nested parcelables, written as numbered fields between
 * a begin-header call and a finish-header call; its CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResultHolder extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableResultHolder> CREATOR = new ParcelCreator2((byte) 2);

    public final String name;
    public final String description;
    public final ConverterFactory primaryData;
    public final ServiceRequestHolder secondaryData;

    public ParcelableResultHolder(String str, String str2, ConverterFactory primaryData, ServiceRequestHolder secondaryData) {
        this.name = str;
        this.description = str2;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishHeader after all fields are written;
        // fields are tagged 1 to 4 in constructor order.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeString(parcel, 2, this.description);
        // The flags argument is passed through unchanged to both nested parcelables.
        ParcelWriter.writeParcelable(parcel, 3, this.primaryData, i);
        ParcelWriter.writeParcelable(parcel, 4, this.secondaryData, i);
        ParcelWriter.finishHeader(parcel, header);
    }
}
