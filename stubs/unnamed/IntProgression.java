/* Stand-in for a library internal that ComposeColorConverter, RangeUtils name; only the members they use. */
package unnamed;

import java.util.Iterator;

public class IntProgression implements Iterable {
    public int first;
    public int last;
    public int step;

    public Iterator iterator() {
        return null;
    }
}
