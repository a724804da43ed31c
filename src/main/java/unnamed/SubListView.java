/*
 * A read-only view of the Source range [start, end) that shifts every index by offset. A nested
 * subList builds a new view directly on the same source instead of stacking views.
 */
package unnamed;

import java.util.List;

public final class SubListView extends AbstractList {
    public final Source source;
    public final int size;
    public final int offset;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        Preconditions.checkIndex(index, size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        int size = this.size;
        Preconditions.checkRange(fromIndex, toIndex, size);
        // Offsets are added, not stacked; for example, offset 2 with subList(1, 3) covers source
        // indexes 3 to 5, exclusive.
        return new SubListView(this.source, this.offset + fromIndex, this.offset + toIndex);
    }

    public SubListView(Source source, int start, int end) {
        super(0);
        this.source = source;
        this.offset = start;
        // Checks the range against the source's size when the view is built, so a later change in
        // the source's size is not seen by this view.
        Preconditions.checkRange(start, end, source.size());
        this.size = end - start;
    }
}
