/*
 * Binder proxy that asks a remote factory for an offline-utilities object by sending the wrapper,
 * the config and an integer in transaction 1, then reading back a binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OfflineUtilsClient extends BinderProxyBase implements OfflineUtilsFactory {

    public OfflineUtilsClient(IBinder remote, String descriptor, byte pad) {
        super(remote, descriptor, pad);
    }

    @Override
    public OfflineUtils getOfflineUtils(WrappedObject wrapper, AdRequestConfig config) {
        Parcel p = obtainParcel();
        ParcelHelper.write(p, wrapper);
        ParcelHelper.write(p, config);

        p.writeInt(262180000);

        Parcel result = transactAndRead(p, 1);

        IBinder remote = result.readStrongBinder();
        OfflineUtils offlineUtils;

        if (remote == null) {
            offlineUtils = null;
        } else {
            // queryLocalInterface returns the object itself when the binder lives in this process;
            // otherwise a proxy is wrapped around the remote binder.
            IInterface supported = remote.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");

            if (supported instanceof OfflineUtils) {
                offlineUtils = (OfflineUtils) supported;
            } else {
                offlineUtils = new OfflineUtilsProxy(remote);
            }
        }

        // The reply parcel is recycled only after the binder has been read from it.
        result.recycle();

        return offlineUtils;
    }
}
