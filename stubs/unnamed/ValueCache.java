package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ValueCache {
    public static Object UNSET;
    public Object lock;
    public Object value;

    public void notifyValue(Object obj) {
    }
}
