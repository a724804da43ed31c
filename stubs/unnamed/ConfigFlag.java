/* Stand-in for a library internal that DynamiteFlags, SafeBrowsingFlags name; only the members they use. */
package unnamed;

public class ConfigFlag {
    public static ConfigFlag define(String str, boolean z) {
        return null;
    }

    public Object get() {
        return null;
    }
}
