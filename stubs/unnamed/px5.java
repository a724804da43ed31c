package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class px5 {
    public px5() {
    }

    public px5(a76 a76, byte b) {
    }
}
