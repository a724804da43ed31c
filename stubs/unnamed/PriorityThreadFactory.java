package unnamed;

import android.os.StrictMode;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
