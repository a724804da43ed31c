/*
 * A read-only view of length elements of another ImmutableList from offset on, sharing its backing
 * array; indexes are checked against length, shifted by offset and forwarded to the backing list.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList backingList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList backing, int offset, int length) {
        this.backingList = backing;
        this.offset = offset;
        this.length = length;
    }

    public int getEndOffset() {
        return backingList.getStartOffset() + offset + length;
    }

    public int getStartOffset() {
        return backingList.getStartOffset() + offset;
    }

    public boolean isPartial() {
        return true;
    }

    public Object[] internalArray() {
        return backingList.internalArray();
    }

    public Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        return backingList.get(index + offset);
    }

    public ImmutableList subList(int start, int end) {
        Preconditions.checkRangeIndexes(start, end, length);
        // With offset 2, subList(1, 3) asks the backing list for 3 to 5, so nested views never
        // wrap this one.
        return backingList.subList(offset + start, offset + end);
    }

    public int size() {
        return length;
    }
}
