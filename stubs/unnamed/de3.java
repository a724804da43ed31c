package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class de3 {
    public de3() {
    }

    public de3(np1 np1) {
    }
}
