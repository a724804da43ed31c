/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.webkit.CookieManager;

public class CookieManagerService {
    public CookieManager getCookieManager() {
        return null;
    }
}
