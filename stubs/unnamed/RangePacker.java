/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

public class RangePacker {
    public static long pack(int i, int i2) {
        return 0;
    }
}
