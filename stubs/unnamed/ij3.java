package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ij3 {
    public ij3() {
    }

    public ij3(Object obj, zf1 zf1) {
    }
}
