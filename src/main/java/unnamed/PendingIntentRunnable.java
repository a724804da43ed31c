package unnamed;

import android.app.PendingIntent;

import com.talvelor.services.MAccessibilityService;

/**
 * Sends the intent of a notification or action that waited for the unlock.
 */
public final class PendingIntentRunnable implements Runnable {
    public final MAccessibilityService service;
    public final PendingIntent intent;

    public PendingIntentRunnable(MAccessibilityService service, PendingIntent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {
            this.intent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
