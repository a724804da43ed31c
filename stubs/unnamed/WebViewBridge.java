/* Stand-in for the measurement SDK's script bridge that WebViewLoader attaches to its web view;
 * no measurement script runs in this build, so nothing is injected. */
package unnamed;

import android.webkit.WebView;

public final class WebViewBridge {
    private WebViewBridge() {
    }

    public static void attach(WebView webView, Object script) {
    }
}
