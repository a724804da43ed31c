package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneCheckTask implements Runnable {
    public RingtoneCheckTask() {
    }

    public RingtoneCheckTask(RingtoneStoreFragment ringtoneStoreFragment, boolean z, int i) {
    }
}
