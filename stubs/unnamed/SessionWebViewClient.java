package unnamed;

import android.webkit.WebViewClient;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SessionWebViewClient extends WebViewClient {
    public SessionWebViewClient() {
    }

    public SessionWebViewClient(WebViewLoader webViewLoader, byte b) {
    }
}
