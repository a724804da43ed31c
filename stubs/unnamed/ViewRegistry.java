package unnamed;

import java.util.WeakHashMap;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ViewRegistry {
    public static WeakHashMap views;
}
