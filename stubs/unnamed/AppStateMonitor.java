package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AppStateMonitor {
    public AtomicBoolean inForeground;
    public ArrayList listeners;
    public Object lock;
    public boolean trackingEnabled;
}
