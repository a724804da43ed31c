/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class RemoteEvent {
    public Object getPayload() {
        return null;
    }
}
