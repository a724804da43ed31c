package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class gs1 {
    public static void I(long j, String str, boolean z) {
    }
}
