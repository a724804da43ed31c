/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RolloutStore {
    public List snapshot() {
        return null;
    }

    public boolean update(ArrayList arrayList) {
        return false;
    }
}
