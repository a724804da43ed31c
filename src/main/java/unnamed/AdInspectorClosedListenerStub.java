/*
 * Unmarshals incoming binder transactions for the listener interface named in the constructor and
 * forwards them to onAdInspectorClosed, which subclasses implement.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdInspectorClosedListenerStub extends ParcelableStub implements AdInspectorCallback {

    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled; returning false leaves every other code unhandled.
        if (code != 1) {
            return false;
        }
        ek7 adError = (ek7) ParcelUtils.readParcelable(data, ek7.CREATOR);
        ParcelUtils.checkNoMoreData(data);
        onAdInspectorClosed(adError);
        reply.writeNoException();
        return true;
    }
}
