/*
 * Supplies an ads offline-utils object through a remote-call base that offers local, dynamically
 * loaded and remote-API routes. There is no local implementation. The loaded route instantiates a
 * creator class by name, turns its binder into a creator interface, and asks it to build the
 * object from a wrapped context and the remote config. The remote-API route calls the API directly
 * with the same inputs and a fixed number.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class OfflineUtilsProvider extends RemoteCall {
    public final Context context;
    public final RemoteConfig remoteConfig;

    public OfflineUtilsProvider(JsonCodec codec, Context context, RemoteConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Object getLocal() {
        return null;
    }

    @Override
    public final Object loadRemoteCreator() {
        OfflineUtilsCreator creator;
        Context context = this.context;
        ResultPayload resultPayload = new ResultPayload(context);
        try {
            IBinder b = (IBinder) BitmapUtils.forContext(context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            int i = CreatorStub.MARKER;
            // A missing binder leaves the creator null; the later cast and call then throw a
            // NullPointerException, which is caught, so the result is null.
            if (b == null) {
                creator = null;
            } else {
                IInterface queryLocalInterface = b.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // A same-process binder yields its local interface directly; otherwise a proxy
                // wraps the binder together with the interface descriptor.
                if (queryLocalInterface instanceof OfflineUtilsCreator) {
                    creator = (OfflineUtilsCreator) queryLocalInterface;
                } else {
                    creator = new OfflineUtilsCreatorProxy(b, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", (byte) 4);
                }
            }
        } catch (Exception unused) {
            // Any failure while loading yields null instead of propagating.
            return null;
        }
        try {
            return ((OfflineUtilsCreatorProxy) creator).create(resultPayload, this.remoteConfig);
        } catch (ModuleLoadException | RemoteException | NullPointerException unused) {
            return null;
        }
    }

    @Override
    public final Object getRemote(RemoteApi remoteApi) {
        return remoteApi.createOfflineUtils(new ResultPayload(this.context), this.remoteConfig, 262180000);
    }
}
