/* Stand-in for a library internal that HpoaListenerStub name; only the members they use. */
package unnamed;

import android.os.Binder;

public class BinderListenerStub extends Binder {
    public BinderListenerStub() {
    }

    public BinderListenerStub(String str, byte b) {
    }
}
