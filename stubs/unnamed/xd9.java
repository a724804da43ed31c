package unnamed;

import android.webkit.WebView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class xd9 {
    public AdRequestParams params;
    public WebView webView;

    public String getBaseUrl() {
        return null;
    }
}
