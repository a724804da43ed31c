/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

public class z73 {
    public c73 p;
    public r73 r;

    public void c(boolean z) {
    }
}
