/* Stand-in for androidx.core.view.ViewCompat's per-view store. */
package unnamed;

import java.util.WeakHashMap;

public final class ViewTagStore {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}
