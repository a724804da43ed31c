package unnamed;

import android.os.ConditionVariable;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ShieldInitializer {
    public ShieldConfig config;
    public Object enabled;
    public static ConditionVariable initLock;
    public static Object shieldClient;
}
