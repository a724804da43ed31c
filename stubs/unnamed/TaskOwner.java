/* Stand-in for a library internal that DelayedTask name; only the members they use. */
package unnamed;

public class TaskOwner {
    public CallbackTarget target;
}
