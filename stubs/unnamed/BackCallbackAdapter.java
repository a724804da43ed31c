/* Stand-in for a library internal that AndroidCompat name; only the members they use. */
package unnamed;

import android.window.OnBackInvokedCallback;

public class BackCallbackAdapter implements OnBackInvokedCallback {
    public BackCallbackAdapter() {
    }

    public BackCallbackAdapter(BackEventTarget backEventTarget, byte b) {
    }

    public void onBackInvoked() {
    }
}
