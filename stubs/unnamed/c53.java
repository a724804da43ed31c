/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class c53 {
    public void setValue(Object obj) {
    }
}
