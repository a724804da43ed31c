/*
 * IndexedRange over LongBounds whose results never depend on the bounds: next is -1, offset is 0
 * and size is -2147483647.
 */
package unnamed;

public final class LongRange extends LongBounds implements IndexedRange {

    @Override
    public final long next() {
        return -1;
    }

    @Override
    public final long offset(long j) {
        return 0;
    }

    @Override
    public final int size() {
        return -2147483647;
    }

    public LongRange(long j, long j2) {
        super(j, j2);
    }
}
