package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RangePacker {
    public static long pack(int i, int i2) {
        return 0;
    }
}
