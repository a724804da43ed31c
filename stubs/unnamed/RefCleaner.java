/* Stand-in for a library internal that CommonUtils, CustomTabsClient, DispatchTask2, MetricStyle name; only the members they use. */
package unnamed;

import android.graphics.Bitmap;

public class RefCleaner {
    public Object bitmap;
    public Object queue;
    public Object region;

    public RefCleaner(Bitmap bitmap) {
    }

    public void clean(CleanupRef cleanupRef) {
    }
}
