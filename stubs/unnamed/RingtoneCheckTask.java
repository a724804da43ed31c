/* Stand-in for the ringtone store's own result step of an original-sound check, which IndexedTaskRunnable's
 * last mode posts; nothing in the app builds that mode (no start reaches it), so it only lets the merged
 * class compile. */
package unnamed;

public class RingtoneCheckTask implements Runnable {
    public RingtoneCheckTask(RingtoneStoreFragment ringtoneStoreFragment, boolean z, int i) {
    }

    public void run() {
    }
}
