/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class a03 {
    public a03 d(de3 de3) {
        return null;
    }
}
