/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class KeyValueMap {
    public Object get(SpringMotion springMotion) {
        return null;
    }

    public void remove(SpringMotion springMotion) {
    }
}
