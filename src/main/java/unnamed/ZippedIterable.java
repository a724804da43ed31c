/*
 * Pairs two lists for joint iteration. Each iterator() call makes a new ZippedIterator over fresh
 * iterators of first and second, so the iterable can be walked repeatedly. The owner argument is
 * accepted but not stored.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ZippedIterable implements Iterable {
    public final List first;
    public final List second;
    
    public ZippedIterable(final ZipSource owner, final List first, final List second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Iterator iterator() {
        return new ZippedIterator(this.first.iterator(), this.second.iterator());
    }
}
