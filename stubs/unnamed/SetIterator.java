/* Stand-in for the iterator of kotlin.sequences' generator sequence: walks a MatchSequence lazily. */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SetIterator implements Iterator {
    public final MatchSequence sequence;
    private Object nextItem;
    /** -2 before the first value, -1 to compute the next one, 0 at the end, 1 when nextItem is ready. */
    private int state = -2;

    public SetIterator(MatchSequence sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        this.nextItem = this.state == -2 ? this.sequence.first.invoke() : this.sequence.next.invoke(this.nextItem);
        this.state = this.nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.state < 0) {
            calcNext();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = -1;
        return this.nextItem;
    }
}
