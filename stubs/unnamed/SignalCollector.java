/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

import android.content.Context;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalCollector {
    public Context context;
    public AtomicInteger initAttempts;
    public AtomicBoolean webViewReady;

    public void initializeWebView() {
    }
}
