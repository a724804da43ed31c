/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import java.util.PriorityQueue;

public class ShingleHashes {
    public static String joinTokens(String[] strArr, int i, int i2) {
        return null;
    }

    public static long modPow(int i, long j) {
        return 0;
    }

    public static void offerEntry(int i, long j, String str, int i2, PriorityQueue priorityQueue) {
    }

    public static long rollingHash(int i, String[] strArr) {
        return 0;
    }
}
