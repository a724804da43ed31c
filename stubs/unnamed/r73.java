/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

public class r73 {
    public boolean e;

    public void p(wy2 wy2) {
    }
}
