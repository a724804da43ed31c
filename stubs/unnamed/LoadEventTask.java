package unnamed;

import android.util.Pair;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LoadEventTask {
    public LoadEventTask() {
    }

    public LoadEventTask(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, byte b) {
    }
}
