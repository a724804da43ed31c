package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PackedRect {
    public static boolean maxX(long j) {
        return false;
    }

    public static boolean maxY(long j) {
        return false;
    }

    public static int minX(long j) {
        return 0;
    }

    public static int minY(long j) {
        return 0;
    }
}
