/*
 * Immutable parcelable record of a target package name with its priority, mode, a library version
 * string and a timestamp. The public constructor rejects a null package and fixes the version
 * string. The Parcel constructor restores all five fields in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class TargetInfo implements Parcelable {
    public static final Creator<TargetInfo> CREATOR = new ParcelCreator2((byte) 28);
    public final String targetPackage;
    public final int priority;
    public final int mode;
    public final String libraryVersion;
    public final long timestamp;

    public TargetInfo(int priority, int mode, long timestamp, String targetPackage) {
        Objects.requireNonNull(targetPackage, "targetPackage cannot be null");
        this.targetPackage = targetPackage;
        this.priority = priority;
        this.mode = mode;
        this.libraryVersion = "2.2.0";
        this.timestamp = timestamp;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.targetPackage);
        parcel.writeInt(this.priority);
        parcel.writeInt(this.mode);
        parcel.writeString(this.libraryVersion);
        parcel.writeLong(this.timestamp);
    }

    public TargetInfo(Parcel parcel) {
        // A null string read from the parcel throws NullPointerException here instead of yielding
        // a record with no package.
        this.targetPackage = (String) Objects.requireNonNull(parcel.readString());
        this.priority = parcel.readInt();
        this.mode = parcel.readInt();
        this.libraryVersion = (String) Objects.requireNonNull(parcel.readString());
        this.timestamp = parcel.readLong();
    }
}
