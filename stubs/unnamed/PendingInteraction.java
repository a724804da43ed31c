/* Stand-in for a library internal that DeferredAction2 name; only the members they use. */
package unnamed;

public class PendingInteraction {
}
