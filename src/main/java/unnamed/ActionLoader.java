package unnamed;

import android.content.Context;
import android.content.Intent;

/** Tells which tap actions can run on this device. */
public final class ActionLoader {
    public final Context context;

    public ActionLoader(Context context) {
        this.context = context;
    }

    /** open_app:<package> runs only when the package has a launcher entry. */
    public boolean canRun(String action) {
        if (action == null || !action.startsWith("open_app:")) {
            return true;
        }
        Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(action.substring(9));
        return intent != null;
    }
}
