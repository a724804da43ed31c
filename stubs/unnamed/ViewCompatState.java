/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import java.util.WeakHashMap;

public class ViewCompatState {
    public static WeakHashMap viewMap;
}
