/* Stand-in for a library internal that DispatchTask, EventForwarder, PairDispatchTask, TaskRunnable2 name; only the members they use. */
package unnamed;

import android.util.Pair;

public class Item {
    public Object key;
    public Object sequence;

    public Item withKey(Pair<Object,Object> pair) {
        return null;
    }
}
