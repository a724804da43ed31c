/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class de3 {
    public de3(np1 np1) {
    }
}
