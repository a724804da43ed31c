/*
 * Iterates in both directions either over a slice of an array (mode 0) or over a single object
 * treated as a list of size 1 (mode 1). The index and size bounds live in IndexedIterator, and
 * next and previous step through that index the way a ListIterator does. When no element is left
 * in the requested direction, ErrorReporter.noSuchElement is called, and null is returned if that
 * call comes back.
 */
package unnamed;

public final class SingleOrArrayIterator extends IndexedIterator {
    public final byte mode;
    public final Object source;

    public SingleOrArrayIterator(Object[] source, int index, int size) {
        super(index, size);
        this.mode = (byte) 0;
        this.source = source;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    // next reads at index and then advances: starting at index 2 it returns
                    // source[2] and leaves index 3, while previous from there returns source[2]
                    // again and leaves index 2.
                    return ((Object[]) this.source)[this.index++];
                }
                ErrorReporter.noSuchElement();
                return null;
            default:
                if (hasNext()) {
                    this.index++;
                    // In single mode the same object is returned each time; only the index moves,
                    // between 0 and 1.
                    return this.source;
                }
                ErrorReporter.noSuchElement();
                return null;
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                if (hasPrevious()) {
                    return ((Object[]) this.source)[--this.index];
                }
                ErrorReporter.noSuchElement();
                return null;
            default:
                if (hasPrevious()) {
                    this.index--;
                    return this.source;
                }
                ErrorReporter.noSuchElement();
                return null;
        }
    }

    public SingleOrArrayIterator(int index, Object source) {
        // A size of 1 makes the single object the only element, so the iterator can step forward
        // or back at most once in a row.
        super(index, 1);
        this.mode = (byte) 1;
        this.source = source;
    }
}
