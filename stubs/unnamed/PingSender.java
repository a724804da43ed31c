package unnamed;

import android.util.Pair;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PingSender {
    public static void send(Object obj, String str, Pair[] pairs) {
    }
}
