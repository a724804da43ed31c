package unnamed;

import java.util.Comparator;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class EntryComparator implements Comparator {
    public EntryComparator() {
    }

    public EntryComparator(byte b) {
    }

    public int compare(Object obj, Object obj2) {
        return 0;
    }
}
