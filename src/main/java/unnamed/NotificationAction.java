/*
 * Carries one notification action button across a Parcel: writeToParcel writes its fields and
 * CREATOR reads them back into a new instance. Both sides must keep the same field order; changing
 * one without the other misreads every field after the change.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One action button of a posted notification. NotificationService puts a list of these in the
 * "actions" extra, so it is Parcelable.
 */
public final class NotificationAction implements Parcelable {
    public static final Parcelable.Creator<NotificationAction> CREATOR = new Parcelable.Creator<NotificationAction>() {
        @Override
        public NotificationAction createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in the order
            // writeToParcel wrote icon, title, intent and inputs.
            NotificationAction action = new NotificationAction(in.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in),
                    in.readParcelable(PendingIntent.class.getClassLoader()),
                    in.createTypedArray(RemoteInput.CREATOR));
            // The two flags are not constructor arguments, so they are restored by assignment
            // after construction, from ints written as 1 for true and 0 for false.
            action.isTorchAction = in.readInt() != 0;
            action.requiresUnlock = in.readInt() != 0;
            return action;
        }

        @Override
        public NotificationAction[] newArray(int size) {
            return new NotificationAction[size];
        }
    };

    /** Drawable id in the posting app's resources. */
    public final int icon;
    public final CharSequence title;
    public final PendingIntent pendingIntent;
    /** Null when the action takes no inline reply. */
    public final RemoteInput[] remoteInputs;
    public boolean isTorchAction;
    public boolean requiresUnlock;

    public NotificationAction(int icon, CharSequence title, PendingIntent pendingIntent, RemoteInput[] remoteInputs) {
        this.icon = icon;
        this.title = title;
        this.pendingIntent = pendingIntent;
        this.remoteInputs = remoteInputs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.icon);
        TextUtils.writeToParcel(this.title, out, flags);
        out.writeParcelable(this.pendingIntent, flags);
        // writeTypedArray accepts a null array and createTypedArray reads it back as null, so
        // actions without inline reply keep a null remoteInputs after the round trip.
        out.writeTypedArray(this.remoteInputs, flags);
        out.writeInt(this.isTorchAction ? 1 : 0);
        out.writeInt(this.requiresUnlock ? 1 : 0);
    }
}
