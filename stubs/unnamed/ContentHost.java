/* Stand-in for androidx.activity.compose.setContent: runs the content once with a composer bound to the activity. */
package unnamed;

import android.app.Activity;

public final class ContentHost {
    private ContentHost() {
    }

    public static void setContent(Activity activity, ComposableLambda content) {
        content.apply(new pq1(activity), 0);
    }
}
