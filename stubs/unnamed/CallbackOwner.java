/* Stand-in for a library internal that CallbackDispatcher, MultiRoleHandler name; only the members they use. */
package unnamed;

public class CallbackOwner {
}
