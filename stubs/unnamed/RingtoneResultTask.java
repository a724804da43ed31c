package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneResultTask implements Runnable {
    public RingtoneResultTask() {
    }

    public RingtoneResultTask(RingtoneStoreFragment ringtoneStoreFragment, int i, Context context, String str, int i2) {
    }
}
