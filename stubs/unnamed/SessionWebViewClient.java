/* Stand-in for a library internal that WebViewLoader name; only the members they use. */
package unnamed;

import android.webkit.WebViewClient;

public class SessionWebViewClient extends WebViewClient {
    public SessionWebViewClient(WebViewLoader webViewLoader, byte b) {
    }
}
