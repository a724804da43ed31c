/*
 * Binder client proxy: each call writes its arguments into a parcel obtained from the base class
 * and transacts with a fixed code, 3 for sendMessage and 2 for unregister.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class NotifierProxy extends BaseProxy implements INotifier {
    public NotifierProxy(IBinder binder, String descriptor, byte flag) {
        super(binder, descriptor, flag);
    }

    @Override
    public final void sendMessage(String first, Bundle extras, String second) {
        Parcel data = this.obtainData();
        // Both strings are written before the bundle, and the receiving side must read in this
        // same order.
        data.writeString(first);
        data.writeString(second);
        ParcelHelper.writeParcelable(data, extras);
        transact(data, 3);
    }

    @Override
    public final void unregister(String name) {
        Parcel data = this.obtainData();
        data.writeString(name);
        transact(data, 2);
    }
}
