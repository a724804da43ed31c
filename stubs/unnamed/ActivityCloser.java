/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.app.Activity;

public class ActivityCloser {
    public Activity activity;
    public boolean shouldFinish;
}
