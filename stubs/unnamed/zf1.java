package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class zf1 {
    public static final zf1 a0 = new zf1();
}
