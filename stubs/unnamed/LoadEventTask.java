/* Stand-in for a library internal that EventForwarder name; only the members they use. */
package unnamed;

import android.util.Pair;

public class LoadEventTask {
    public LoadEventTask(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, byte b) {
    }
}
