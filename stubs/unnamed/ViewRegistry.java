/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static WeakHashMap views;
}
