/* Stand-in for a library internal that EventForwarder name; only the members they use. */
package unnamed;

import android.util.Pair;

public class LoadStartedTask implements Runnable {
    public LoadStartedTask(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, int i) {
    }

    /** Hands the load event to the listeners; a plain stand-in, as no player runs in the app. */
    @Override
    public void run() {
    }
}
