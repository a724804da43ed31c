/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

import android.util.Pair;

public class PingSender {
    public static void send(Object obj, String str, Pair[] pairs) {
    }
}
