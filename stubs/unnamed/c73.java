package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class c73 {
    public boolean s(wy2 wy2, Object obj, int i) {
        return false;
    }
}
