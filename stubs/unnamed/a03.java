package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class a03 {
    public a03 d(de3 de3) {
        return null;
    }
}
