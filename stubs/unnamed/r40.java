/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class r40 {
    public static byte[] b;
}
