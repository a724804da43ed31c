package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ColorSpaces {
    public static Object argbSpace;
    public static ColorSpaceAccessor lerpSpace;
    public static float[] table;
}
