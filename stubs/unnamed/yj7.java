/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

public class yj7 {
    public boolean b;
    public yj7 j;
}
