/* Stand-in for a library internal that BackgroundJob name; only the members they use. */
package unnamed;

import android.content.Context;

public class RingtoneResultTask implements Runnable {
    public RingtoneResultTask(RingtoneStoreFragment ringtoneStoreFragment, int i, Context context, String str, int i2) {
    }

    public void run() {
    }
}
