/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

public class j17 {
    public void N() {
    }
}
