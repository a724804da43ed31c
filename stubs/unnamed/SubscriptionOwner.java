/* Stand-in for a library internal that DeferredAction2 name; only the members they use. */
package unnamed;

import java.util.List;

public class SubscriptionOwner {
    public List subscribers;
}
