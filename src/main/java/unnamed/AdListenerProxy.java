/*
 * Sends ad lifecycle events across a binder to the remote ad listener interface named in the
 * constructor. Each method obtains a parcel from BinderProxyBase, writes its arguments if it has
 * any, and passes the parcel to transact with a fixed code from 1 to 9. These codes must stay in
 * step with the receiving side's dispatch. Only the two failure callbacks carry data: a bare int
 * code, or a parcelable error object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdListenerProxy extends BinderProxyBase implements ServiceCallback {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener", (byte) 4);
    }

    @Override
    public final void onAdClicked() {
        transact(obtainParcel(), 4);
    }

    @Override
    public final void onAdClosed() {
        transact(obtainParcel(), 5);
    }

    @Override
    public final void onAdFailedToLoadNoArgs() {
        transact(obtainParcel(), 1);
    }

    @Override
    public final void onAdFailedToLoadCode(int i) {
        Parcel obtain = obtainParcel();
        obtain.writeInt(i);
        transact(obtain, 2);
    }

    @Override
    public final void onAdFailedToLoad(ek7 adError) {
        Parcel obtain = obtainParcel();
        ParcelHelper.writeParcelable(obtain, adError);
        transact(obtain, 8);
    }

    @Override
    public final void onAdImpression() {
        transact(obtainParcel(), 9);
    }

    @Override
    public final void onAdLoaded() {
        transact(obtainParcel(), 6);
    }

    @Override
    public final void onAdOpened() {
        transact(obtainParcel(), 7);
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        transact(obtainParcel(), 3);
    }
}
