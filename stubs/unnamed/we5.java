/* Stand-in for Crashlytics' shared executor holder (obfuscated we5): one background thread. */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class we5 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
