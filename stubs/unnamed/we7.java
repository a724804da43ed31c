package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class we7 {
    public we7() {
    }

    public we7(byte b) {
    }
}
