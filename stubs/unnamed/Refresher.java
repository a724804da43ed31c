/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

public class Refresher {
    public void refresh() {
    }
}
