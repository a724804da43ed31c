package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SignalCollector {
    public Object context;
    public AtomicInteger initAttempts;
    public Object webViewReady;

    public void initializeWebView() {
    }
}
