package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The end of a restore (BackgroundJob kind 4), on the main thread. Result 0: the saved original is
 * back; 1: the type's sound is not one of ours, nothing to restore; 2 (nothing saved) and 3 (the
 * saved one is gone): the user is offered the phone's Sound settings. The restore row is brought up
 * to date.
 */
public final class RingtoneResultTask implements Runnable {
    public final RingtoneStoreFragment fragment;
    public final int result;
    public final Context context;
    public final String typeName;
    public final int type;

    public RingtoneResultTask(RingtoneStoreFragment fragment, int result, Context context, String typeName, int type) {
        this.fragment = fragment;
        this.result = result;
        this.context = context;
        this.typeName = typeName;
        this.type = type;
    }

    @Override
    public final void run() {
        if (this.result == 0) {
            Toast.makeText(this.context, "Original " + this.typeName + " restored", Toast.LENGTH_SHORT).show();
        } else if (this.result == 1) {
            Toast.makeText(this.context, "Your " + this.typeName + " is already the original", Toast.LENGTH_SHORT).show();
        } else if (this.fragment.isAdded()) {
            this.fragment.showOpenSettingsDialog(this.type);
        }
        this.fragment.prefetchRingtones();
    }
}
