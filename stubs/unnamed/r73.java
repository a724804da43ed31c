package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class r73 {
    public boolean e;

    public void p(wy2 wy2) {
    }
}
