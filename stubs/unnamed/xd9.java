/* Stand-in for a library internal that MultiModeTask name; only the members they use. */
package unnamed;

import android.webkit.WebView;

public class xd9 {
    public SearchAdParams params;
    public WebView webView;

    public String getBaseUrl() {
        return null;
    }
}
