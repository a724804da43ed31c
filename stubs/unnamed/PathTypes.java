/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class PathTypes {
    public static Object BOUNDS;
    public static Object OUTLINE;
    public static Object SCALED;
}
