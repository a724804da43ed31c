package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AppStateMonitor {
    public Object inForeground;
    public ArrayList listeners;
    public Object lock;
    public boolean trackingEnabled;
}
