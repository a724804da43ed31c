/* Stand-in for a library internal that Flags name; only the members they use. */
package unnamed;

public class BaseConstants {
    public static int VALUE;
}
