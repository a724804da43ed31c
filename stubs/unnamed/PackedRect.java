/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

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
