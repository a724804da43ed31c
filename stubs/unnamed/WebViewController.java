/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.webkit.ValueCallback;

public class WebViewController {
    public void evaluate(String str, ValueCallback valueCallback) {
    }
}
