/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

public class Loader {
    public boolean loading;

    public void fetch() {
    }
}
