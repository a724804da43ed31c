package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ShieldInitializer {
    public Object config;
    public boolean enabled;
    public static Object initLock;
    public static Object shieldClient;
}
