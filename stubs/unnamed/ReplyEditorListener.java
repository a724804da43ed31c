package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ReplyEditorListener implements TextView.OnEditorActionListener {
    public ReplyEditorListener() {
    }

    public ReplyEditorListener(NotificationAdapter notificationAdapter, ArrayList<NotificationAction> arrayList, int i, View view, View view2) {
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }
}
