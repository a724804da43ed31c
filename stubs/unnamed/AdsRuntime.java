/* Stand-in for a library internal that TaggedWrapper, TaskRunnable2 name; only the members they use. */
package unnamed;

public class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public CookieManagerService cookieManagerProvider;
    public ErrorReporter2 crashReporter;
    public static final AdsRuntime current = new AdsRuntime();
    public WebViewSetup webViewSetup;
}
