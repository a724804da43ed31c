/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

public class ViewRequest {
    public Object view;

    public Object getConfig() {
        return null;
    }
}
