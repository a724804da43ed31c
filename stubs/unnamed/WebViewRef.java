package unnamed;

import android.webkit.WebView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WebViewRef {
    public WebViewRef() {
    }

    public WebViewRef(WebView webView) {
    }
}
