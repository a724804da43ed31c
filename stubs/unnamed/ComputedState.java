/* Stand-in for a library internal that DependencyRecord name; only the members they use. */
package unnamed;

public class ComputedState {
    public Object getValue() {
        return null;
    }
}
