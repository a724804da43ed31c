package unnamed;

import android.util.Pair;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class Item {
    public Object key;
    public Object sequence;

    public Item withKey(Pair<Object,Object> pair) {
        return null;
    }
}
