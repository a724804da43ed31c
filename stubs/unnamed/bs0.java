package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class bs0 {
    public static int i(int i, int i2, int i3) {
        return 0;
    }
}
