package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class z73 {
    public c73 p;
    public r73 r;

    public void c(boolean z) {
    }
}
