/* Stand-in for androidx.activity.compose.setContent (editor form): runs the content with a composer bound to the activity. */
package unnamed;

import android.app.Activity;

public final class ContentSetter {
    private ContentSetter() {
    }

    public static void setContent(Activity activity, ComposableContent content) {
        content.apply(new DrawScope(activity), 0);
    }
}
