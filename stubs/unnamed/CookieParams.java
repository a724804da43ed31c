/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class CookieParams {
    public Context context;
    public WebView webView;
}
