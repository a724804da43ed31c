/* Stand-in for a library internal that WebViewLoader name; only the members they use. */
package unnamed;

import android.webkit.WebView;

public class WebViewRef {
    public WebViewRef(WebView webView) {
    }
}
