/*
 * Client-side binder proxy for one interface. Each callback takes a Parcel from the base class,
 * writes its one argument and sends it as a numbered transaction: code 18 for an int status, 8 for
 * a callback passed as a binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdPreloaderProxy extends BaseBinderProxy implements ServiceCallback2 {

    public AdPreloaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdPreloader", (byte) 4);  // Creates a Binder proxy with specific interface token
    }

    @Override
    public final void onStatus(int status) {

        Parcel parcel = super.obtainParcel();
        parcel.writeInt(status);  // Write status value into the Parcel
        super.sendTransaction(parcel, 18);
    }

    @Override  public final void onResult(PreloadCallback adResponse) {
        Parcel parcel = super.obtainParcel();
        ParcelWriter.writeBinder(parcel, adResponse);
        super.sendTransaction(parcel, 8);
    }
}
