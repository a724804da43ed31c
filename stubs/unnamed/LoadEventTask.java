/* Stand-in for a library internal that EventForwarder name; only the members they use. */
package unnamed;

import android.util.Pair;

public class LoadEventTask implements Runnable {
    public LoadEventTask(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, byte b) {
    }

    /** Hands the load event to the listeners; a plain stand-in, as no player runs in the app. */
    @Override
    public void run() {
    }
}
