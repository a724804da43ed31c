/*
 * Bidirectional list iterator over a vector split into two parts: a trie of full 32-element blocks
 * and a trailing array. Indexes below the trie's size are delegated to a TrieNodeIterator, and the
 * rest are read from the trailing array offset by that size.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
    public final Object[] tail;
    public final TrieNodeIterator trieIterator;

    public PersistentVectorIterator(int buffer, int startVal, int endVal, Object[] tailArr, Object[] rootArr) {
        super(buffer, startVal);
        this.tail = rootArr;
        // Rounds startVal - 1 down to a multiple of 32. For example, startVal 70 gives 69 & -32 =
        // 64, so the trie covers 64 elements. The starting index is capped at that size.
        int size = (startVal - 1) & -32;
        this.trieIterator = new TrieNodeIterator(tailArr, buffer > size ? size : buffer, size, endVal);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            CollectionErrors.throwNoSuchElement();
            return null;
        }
        // The trie part is used first, and the index moves in step with it.
        if (this.trieIterator.hasNext()) {
            this.index++;
            return this.trieIterator.next();
        }
        int limit = this.trieIterator.size;
        Object[] list = this.tail;
        int i = this.index;
        this.index = i + 1;
        // Past the trie, the array is read at index minus the trie size. For example, index 64
        // with size 64 reads slot 0.
        return list[i - limit];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            CollectionErrors.throwNoSuchElement();
            return null;
        }
        int current = this.index;
        int limit = this.trieIterator.size;
        // Going back from an index at or below the trie size moves inside the trie. Above it, the
        // step reads the array slot just before the current index.
        if (current <= limit) {
            this.index = current - 1;
            return this.trieIterator.previous();
        }
        Object[] list = this.tail;
        int prev = current - 1;
        this.index = prev;
        return list[prev - limit];
    }
}
