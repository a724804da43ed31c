/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;

public class ReplyEditorListener implements TextView.OnEditorActionListener {
    public ReplyEditorListener(NotificationAdapter notificationAdapter, ArrayList<NotificationAction> arrayList, int i, View view, View view2) {
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }
}
