package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PackedRect {
    public static int maxX(long j) {
        return 0;
    }

    public static int maxY(long j) {
        return 0;
    }

    public static int minX(long j) {
        return 0;
    }

    public static int minY(long j) {
        return 0;
    }
}
