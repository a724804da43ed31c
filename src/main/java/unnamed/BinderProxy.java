/*
 * Final binder wrapper that passes its binder, string and kind byte to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderBase implements BinderInterface {
    public BinderProxy(IBinder binder, String s, byte kind) {
        super(binder, s, kind);
    }
}
