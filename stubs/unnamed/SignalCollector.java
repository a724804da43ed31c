package unnamed;

import android.content.Context;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SignalCollector {
    public Context context;
    public AtomicInteger initAttempts;
    public AtomicBoolean webViewReady;

    public void initializeWebView() {
    }
}
