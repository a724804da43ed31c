/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppStateMonitor {
    public AtomicBoolean inForeground;
    public ArrayList listeners;
    public Object lock;
    public boolean trackingEnabled;
}
