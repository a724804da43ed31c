package unnamed;

import java.util.Iterator;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class IntProgression implements Iterable {
    public int first;
    public int last;
    public int step;

    public Iterator iterator() {
        return null;
    }
}
