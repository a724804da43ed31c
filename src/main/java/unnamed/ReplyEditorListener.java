package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The keyboard's Send on a notification's reply field: sends the typed reply for the action at
 * position as the send button does, then hides the reply row and the action row.
 */
public final class ReplyEditorListener implements TextView.OnEditorActionListener {
    public final NotificationAdapter owner;
    public final ArrayList<NotificationAction> actions;
    public final int position;
    public final View replyRow;
    public final View actionRow;

    public ReplyEditorListener(NotificationAdapter notificationAdapter, ArrayList<NotificationAction> actions, int position, View replyRow, View actionRow) {
        this.owner = notificationAdapter;
        this.actions = actions;
        this.position = position;
        this.replyRow = replyRow;
        this.actionRow = actionRow;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        new ReplyClickListener(this.owner, this.actions, this.position, this.replyRow, (byte) 1).onClick(this.actionRow);
        return true;
    }
}
