/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsListener implements ValueCallback<String> {
    public JsListener() {
    }

    public JsListener(TaskRunnable2 taskRunnable2, PageTextListener pageTextListener, WebView webView, boolean z) {
    }

    public void onReceiveValue(String str) {
    }
}
