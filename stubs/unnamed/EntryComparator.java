/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import java.util.Comparator;

public class EntryComparator implements Comparator {
    public EntryComparator(byte b) {
    }

    public int compare(Object obj, Object obj2) {
        return 0;
    }
}
