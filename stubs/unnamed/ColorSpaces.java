/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

public class ColorSpaces {
    public static Object argbSpace;
    public static ColorSpaceAccessor lerpSpace;
    public static float[] table;
}
