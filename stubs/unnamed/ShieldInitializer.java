/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.os.ConditionVariable;

public class ShieldInitializer {
    public ShieldConfig config;
    public Object enabled;
    public static ConditionVariable initLock;
    public static Object shieldClient;
}
