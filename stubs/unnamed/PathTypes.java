package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PathTypes {
    public static Object BOUNDS;
    public static Object OUTLINE;
    public static Object SCALED;
}
