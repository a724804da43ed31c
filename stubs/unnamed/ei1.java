/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class ei1 {
    public static long a(float f, float f2) {
        return 0;
    }
}
