package unnamed;

import android.util.Pair;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LoadStartedTask {
    public LoadStartedTask() {
    }

    public LoadStartedTask(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, int i) {
    }
}
