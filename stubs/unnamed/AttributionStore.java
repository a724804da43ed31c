/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import java.util.concurrent.Executor;

public class AttributionStore {
    public Executor runner;
}
