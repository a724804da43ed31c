package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * List helpers of the lock screen.
 */
public final class ListUtils {

    /** The n-th entry from the end (1 is the last), or null when the list is shorter. */
    public static Object pick(int fromEnd, List list) {
        int index = list.size() - fromEnd;
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List listOf(Object[] values) {
        return Arrays.asList(values);
    }
}
