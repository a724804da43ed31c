/*
 * Carries the details of a share or send request through a Parcel. These are target package,
 * action, category, MIME type, title, subject, text, an optional Intent, a result callback, a
 * finish-on-send flag and an extras Bundle. The main constructor turns the binder it receives back
 * into a ResultCallback. writeToParcel writes each field under its own numbered id inside one
 * object that starts with beginObject and ends with finishObject. The two shorter constructors
 * wrap the callback in a ResultPayload, pass false for the flag and an empty Bundle, and give
 * either the string fields or an Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareRequest extends ParcelableBase {
    public static final Parcelable.Creator<ShareRequest> CREATOR = new ParcelCreatorSwitch((byte) 11);
    public final String action;
    public final Bundle extras;
    public final boolean finishOnSend;
    public final Intent intent;
    public final String mimeType;
    public final String packageName;
    public final String subject;
    public final String text;
    public final String title;
    public final ResultCallback callback;
    public final String category;

    public ShareRequest(String packageName, String action, String category, String mimeType, String title, String subject, String text, Intent intent, IBinder binder, boolean finishOnSend, Bundle extras) {
        this.packageName = packageName;
        this.action = action;
        this.category = category;
        this.mimeType = mimeType;
        this.title = title;
        this.subject = subject;
        this.text = text;
        this.intent = intent;
        // The callback is recovered from the binder by building a ResultPayload and unwrapping it,
        // so each constructor path ends with a ResultCallback.
        this.callback = (ResultCallback) ResultPayload.unwrap(ResultPayload.fromBinder(binder));
        this.finishOnSend = finishOnSend;
        this.extras = extras;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be passed to finishObject once every field has
        // been written, which closes the object around all of them.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.packageName);
        ParcelWriter.writeString(parcel, 3, this.action);
        ParcelWriter.writeString(parcel, 4, this.category);
        ParcelWriter.writeString(parcel, 5, this.mimeType);
        ParcelWriter.writeString(parcel, 6, this.title);
        ParcelWriter.writeString(parcel, 7, this.subject);
        ParcelWriter.writeString(parcel, 8, this.text);
        ParcelWriter.writeParcelable(parcel, 9, this.intent, flags);
        // The callback is wrapped in a new ResultPayload so it goes into the parcel as a binder
        // under id 10.
        ParcelWriter.writeBinder(parcel, 10, new ResultPayload(this.callback));
        // The boolean has no helper here: a header for id 11 with a size of 4 is written, followed
        // by 1 or 0 as an int.
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.finishOnSend ? 1 : 0);
        ParcelWriter.writeBundle(parcel, 12, this.extras);
        ParcelWriter.finishObject(parcel, start);
    }

    public ShareRequest(String packageName, String action, String category, String mimeType, String title, String subject, String text, ResultCallback callback) {
        // Convenience form with no Intent: the callback is wrapped as a binder, finishOnSend is
        // false and extras starts as an empty Bundle.
        this(packageName, action, category, mimeType, title, subject, text, null, new ResultPayload(callback), false, new Bundle());
    }

    public ShareRequest(Intent intent, ResultCallback callback) {
        // Intent-only form: every string field is null and the callback is wrapped the same way.
        this(null, null, null, null, null, null, null, intent, new ResultPayload(callback), false, new Bundle());
    }
}
