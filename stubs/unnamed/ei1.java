package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ei1 {
    public static long a(float f, float f2) {
        return 0;
    }
}
