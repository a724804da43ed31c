/*
 * Walks a CachingIterable by first replaying the elements in its cached list and then pulling new
 * ones from its underlying iterator. Each pulled element is appended to the shared cache, so any
 * other iterator over the same source replays it too. position counts the elements this iterator
 * has returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CachingIterator implements Iterator {
    public final CachingIterable source;
    public int position;

    public CachingIterator(CachingIterable cachingIterable) {
        this.source = cachingIterable;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        int i = this.position;
        CachingIterable iterable = this.source;
        return i < iterable.cached.size() || iterable.iterator.hasNext();
    }

    @Override
    public final Object next() {
        int i = this.position;
        CachingIterable iterable = this.source;
        ArrayList arrayList = iterable.cached;
        if (i < arrayList.size()) {
            Object obj = arrayList.get(this.position);
            this.position++;
            return obj;
        }
        // Once position reaches the end of the cache, one element is fetched and appended, and the
        // recursive call returns it from index position.
        arrayList.add(iterable.iterator.next());
        return next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
