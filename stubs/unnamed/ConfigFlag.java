package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ConfigFlag {
    public static ConfigFlag define(String str, boolean z) {
        return null;
    }

    public Object get() {
        return null;
    }
}
