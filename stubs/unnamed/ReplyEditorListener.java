package unnamed;

import android.view.View;
import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ReplyEditorListener {
    public ReplyEditorListener() {
    }

    public ReplyEditorListener(NotificationAdapter notificationAdapter, ArrayList<NotificationAction> arrayList, int i, View view, View view2) {
    }
}
