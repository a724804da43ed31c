/* Stand-in for androidx.appcompat.app.AlertController$RecycleListView (the list view of an AlertDialog), named by the code as a top-level class. */
package androidx.appcompat.app;

public class AlertController$RecycleListView extends android.widget.ListView {

    public AlertController$RecycleListView(android.content.Context context) {
        super(context);
    }

    public AlertController$RecycleListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
