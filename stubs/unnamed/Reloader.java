/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

public class Reloader {
    public void reload() {
    }
}
