package unnamed;

import android.util.Pair;
import java.io.IOException;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LoadErrorTask {
    public LoadErrorTask() {
    }

    public LoadErrorTask(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
    }
}
