package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class e49 extends RuntimeException {
    public e49() {
    }

    public e49(String str) {
    }
}
