/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import java.util.List;

public class RolloutWriter {
    public void send(String str, List list) {
    }
}
