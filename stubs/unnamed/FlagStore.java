package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FlagStore {
    public Object get(Object obj) {
        return null;
    }
}
