/*
 * Click listener bound to one action slot of a notification; a tap fires that action's
 * PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.view.View;

import com.talvelor.entity.Notification;

/**
 * An action button of the media pager: sends that action of the notification.
 */
public final class ActionClicker implements View.OnClickListener {
    public final Notification notification;
    public final int position;

    public ActionClicker(Notification notification, int index) {
        this.notification = notification;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when the notification has no actions or too few for this slot, e.g. slot 2
        // when it has two actions.
        if (this.notification.actions == null || this.position >= this.notification.actions.size()) return;
        PendingIntent intent = this.notification.actions.get(this.position).pendingIntent;
        if (intent == null) return;
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
