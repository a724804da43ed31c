/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class oc0 {
    public static Object a;
}
