/*
 * Presents a CompactHashSet as a java.util.Set, sending reads to source and writes to backing. The
 * constructor points both fields at the same set, so every change shows through at once. Bulk
 * updates report a change by comparing the set's size before and after, and iteration goes through
 * SetIterator. Equality, hash code and text all come from the wrapped set, so two views are equal
 * when their sets are.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySetView implements ReadableCollection, Set<Object>, MutableCollectionView {

    public final CompactHashSet source;
    public final CompactHashSet backing;

    /**
     * Both fields receive the same reference; the constructor only assigns it.
     */
    public ArraySetView(CompactHashSet backingMap) {
        this.source = backingMap;
        this.backing = backingMap;
    }

    @Override
    public final boolean add(Object value) {
        return backing.add(value);
    }

    @Override
    public final boolean addAll(Collection<? extends Object> elements) {
        // Calling getClass on the argument throws NullPointerException for a null collection
        // before the set is touched. The other bulk methods open with the same guard.
        elements.getClass();
        CompactHashSet set = backing;
        // Each of the three bulk updates returns true exactly when the size changed, so adding
        // only elements already present returns false.
        int previousSize = set.size;
        for (Object element : elements) {
            set.addElement(element);
        }
        return previousSize != set.size;
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object value) {
        return source.contains(value);
    }

    @Override
    public final boolean containsAll(Collection<?> elements) {
        elements.getClass();
        for (Object element : elements) {
            if (!source.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ArraySetView passes this test, so a plain Set holding the same elements is
        // not equal to this view.
        if (obj == null || ArraySetView.class != obj.getClass()) {
            return false;
        }
        ArraySetView setView = (ArraySetView) obj;
        return source.equals(setView.source);
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return source.isEmpty();
    }

    @Override
    public final Iterator<Object> iterator() {
        return new SetIterator(this);
    }

    @Override
    public final boolean remove(Object value) {
        return backing.remove(value);
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        elements.getClass();
        CompactHashSet set = backing;
        int previousSize = set.size;
        for (Object element : elements) {
            set.removeElement(element);
        }
        return previousSize != set.size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean retainAll(Collection<?> elements) {
        elements.getClass();
        CompactHashSet set = backing;
        Object[] values = set.elements;
        // Despite its name, this holds the size before the sweep, and the result compares it with
        // the size after.
        int expectedModCount = set.size;
        long[] metadata = set.metadata;
        // Each long in metadata covers eight slots, one byte per slot, and a slot's number is the
        // word index times eight plus the byte offset. Scanning runs from word 0 up to maxSet,
        // which is the array length minus 2.
        int maxSet = metadata.length - 2;
        if (maxSet >= 0) {
            int index = 0;
            while (true) {
                long current = metadata[index];
                // A word that fails this mask test is skipped whole, without its bytes being
                // examined.
                if (((~(current << 7)) & current & (-9187201950435737472L)) != -9187201950435737472L) {
                    // activeBits is 8 for every word before maxSet and 7 on word maxSet. For index
                    // 2 and maxSet 2 the difference is 0, its complement is -1, and shifting right
                    // by 31 gives 1. With four metadata words, words 0 and 1 check 8 slots each,
                    // word 2 checks 7, and then the loop stops.
                    int activeBits = 8 - (~(index - maxSet) >>> 31);
                    for (int offset = 0; offset < activeBits; ++offset) {
                        // A low byte below 128 marks a filled slot, and its element is kept only
                        // if the argument contains it.
                        if ((current & ((long) 255)) < 128) {
                            int slot = (index << 3) + offset;
                            if (!CollectionUtils.containsElement(elements, values[slot])) {
                                set.removeElementAt(slot);
                            }
                        }
                        // Shifting by 8 brings the next slot's byte into the low position.
                        current >>= 8;
                    }
                    if (activeBits != 8) break;
                }
                if (index == maxSet) break;
                ++index;
            }
        }
        return expectedModCount != set.size;
    }

    @Override
    public final int size() {
        return source.size;
    }

    @Override
    public final Object[] toArray(Object[] result) {
        result.getClass();
        return CollectionArrays.copyInto(this, result);
    }

    @Override
    public final String toString() {
        return source.toString();
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.copyOf(this);
    }
}
