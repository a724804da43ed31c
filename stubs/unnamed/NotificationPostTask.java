package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import com.talvelor.views.LockScreenView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class NotificationPostTask {
    public NotificationPostTask() {
    }

    public NotificationPostTask(LockScreenView lockScreenView, Intent intent, Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4) {
    }
}
