/* Stand-in for the ads SDK's ad web view loader that TaskRunnable (kind 21, load timeout) and
 * TaskRunnable2 (kind 16, load a URL) hand work to; nothing in the build starts those kinds. */
package unnamed;

public class AdWebViewLoader {
    public void loadUrl(String url, LoadOptions options, Object headers, Object callback) {
    }

    public void onLoadFailed(LoadError error) {
    }
}
