/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class we7 {
    public we7(byte b) {
    }
}
