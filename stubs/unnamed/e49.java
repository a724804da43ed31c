/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class e49 extends RuntimeException {
    public e49(String str) {
    }
}
