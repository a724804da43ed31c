/* Stand-in for a library internal that ClickHandler, Toolbar name; only the members they use. */
package unnamed;

public class n65 {
    public wy2 o;
}
