/*
 * Client-side binder proxy whose sendSdkIdentifier parcels a callback object plus a fixed
 * identifier string and sends them as transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdSdkBinderProxy extends BinderProxy implements SdkInterface {

	public final void sendSdkIdentifier(ResultPayload value) {
		Parcel options = obtainParcel();
		ParcelUtil.writeStrongInterface(options, value);
		options.writeString("GMA_SDK");
		transact(options, 2);
	}

	public AdSdkBinderProxy(IBinder binder, String interfaceToken, byte binderHolder) {
		super(binder, interfaceToken, binderHolder);
	}
}
