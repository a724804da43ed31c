/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class bs0 {
    public static int i(int i, int i2, int i3) {
        return 0;
    }
}
