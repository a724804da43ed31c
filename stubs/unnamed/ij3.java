/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class ij3 {
    public ij3(Object obj, zf1 zf1) {
    }
}
