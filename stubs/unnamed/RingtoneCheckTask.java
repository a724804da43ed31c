/* Stand-in for a library internal that IndexedTaskRunnable name; only the members they use. */
package unnamed;

public class RingtoneCheckTask implements Runnable {
    public RingtoneCheckTask(RingtoneStoreFragment ringtoneStoreFragment, boolean z, int i) {
    }

    public void run() {
    }
}
