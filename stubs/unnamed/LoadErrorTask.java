/* Stand-in for a library internal that EventForwarder name; only the members they use. */
package unnamed;

import android.util.Pair;
import java.io.IOException;

public class LoadErrorTask implements Runnable {
    public LoadErrorTask(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
    }

    /** Hands the load event to the listeners; a plain stand-in, as no player runs in the app. */
    @Override
    public void run() {
    }
}
