package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RolloutStore {
    public List snapshot() {
        return null;
    }

    public boolean update(ArrayList arrayList) {
        return false;
    }
}
