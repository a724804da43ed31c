/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class ew2 {
    public Object A() {
        return null;
    }
}
