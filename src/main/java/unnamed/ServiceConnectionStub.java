/*
 * Binder proxy type that forwards its binder, descriptor and flag to BinderProxyBase unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceConnectionStub extends BinderProxyBase {
    public ServiceConnectionStub(IBinder binder, String descriptor, byte flag) {
        super(binder, descriptor, flag);
    }
}
