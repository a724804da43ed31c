/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

public class m3 {
    public void a() {
    }
}
