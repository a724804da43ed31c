package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextSelection {
    public static int end(long j) {
        return 0;
    }

    public static int start(long j) {
        return 0;
    }
}
