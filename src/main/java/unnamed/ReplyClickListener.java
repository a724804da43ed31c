/*
 * Handles taps on a notification row's reply controls. Mode 0 posts follow-up work to a Handler.
 * Any other mode sends the typed reply through the chosen notification action, then clears and
 * hides the reply box.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.silky.studio.os13.lock.R;

import java.util.ArrayList;

public final class ReplyClickListener implements View.OnClickListener {
    public final byte mode;
    public final NotificationAdapter owner;
    public final int position;
    /**
     * Reply container holding ed_reply; the onClick parameter of the same name is the tapped view.
     */
    public final View view;
    /**
     * For the reply mode this must be an ArrayList of NotificationAction, with position a valid
     * index.
     */
    public final Object items;

    public ReplyClickListener(NotificationAdapter notificationAdapter, Object items, int position, View view, byte mode) {
        this.mode = mode;
        this.owner = notificationAdapter;
        this.items = items;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        View view2 = this.view;
        NotificationAdapter notificationAdapter = this.owner;
        int i = this.position;
        Object obj = this.items;
        switch (b) {
            case 0:
                // new Handler() binds to the current thread's Looper, so the task runs on this
                // thread after the click returns.
                new Handler().post(new DispatchTask2(this, (byte) 9));
                return;
            default:
                PendingIntent pendingIntent = ((NotificationAction) ((ArrayList) obj).get(i)).pendingIntent;
                // Sends the reply through the action's PendingIntent, using its RemoteInput array
                // and its first entry, so remoteInputs must hold at least one element.
                notificationAdapter.sendReply(pendingIntent, ((NotificationAction) ((ArrayList) obj).get(i)).remoteInputs, ((NotificationAction) ((ArrayList) obj).get(i)).remoteInputs[0], ((EditText) view2.findViewById(R.id.ed_reply)).getText().toString());
                ((EditText) view2.findViewById(R.id.ed_reply)).setText("");
                view2.setVisibility(View.GONE);
                // The tapped control is hidden along with the reply box.
                view.setVisibility(View.GONE);
                return;
        }
    }
}
