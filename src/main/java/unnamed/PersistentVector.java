package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends AbstractPersistentList {

    public final int size;

    /**
     * Bit shift of the root level; each level of the tree consumes 5 bits of the index.
     */
    public final int shift;

    public final Object[] root;
    public final Object[] tail;

    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        super();

        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;

        if (size() <= 32) {
            ErrorReporter.report("Trie-based persistent vector should have at least 33 elements, got " + size());
        }

        int tailSize = tail.length;
    }

    public static Object[] assocTree(Object[] node, int shift, int index, Object element, ValueHolder caughtValue) {
        int subtreeIdx = BitOps.indexSegment(index, shift);
        if (shift == 0) {
            Object[] ourNewNode;
            if (subtreeIdx == 0) {
                // Don't copy the leaf if we're about to overwrite all its elements.
                ourNewNode = new Object[32];
            } else {
                ourNewNode = Arrays.copyOf(node, 32);
            }
            ArrayUtils.copyInto(
                    (subtreeIdx + 1), subtreeIdx, 31,
                    node, ourNewNode);
            // The element shifted out of this leaf moves on to the next leaf.
            caughtValue.value = node[31];
            ourNewNode[subtreeIdx] = element;
            return ourNewNode;
        } else {
            Object[] ourNewNode = Arrays.copyOf(node, 32);
            int nextShift = (shift - 5);
            ourNewNode[subtreeIdx] = assocTree((Object[]) node[subtreeIdx], nextShift, index, element, caughtValue);

            for (int i = subtreeIdx + 1; i < 32 && ourNewNode[i] != null; i++) {
                Object thisCaughtValue = node[i];
                ourNewNode[i] = assocTree((Object[]) thisCaughtValue, nextShift, 0, caughtValue.value, caughtValue);
            }
            return ourNewNode;
        }
    }

    public static Object[] popTree(Object[] node, int shift, int index, ValueHolder caughtValue) {
        int subtreeIdx = BitOps.indexSegment(index, shift);
        Object[] newSubtree;
        if (shift == 5) {
            caughtValue.value = node[subtreeIdx];
            newSubtree = null;
        } else {
            newSubtree = popTree((Object[]) node[subtreeIdx], shift - 5, index, caughtValue);
        }
        if (newSubtree == null && subtreeIdx == 0) {
            return null;
        } else {
            Object[] ourNewNode = Arrays.copyOf(node, 32);
            // newSubtree might be null
            ourNewNode[subtreeIdx] = newSubtree;
            return ourNewNode;
        }
    }

    public static Object[] setInTree(int shift, int index, Object element, Object[] node) {
        int subtreeIndex = BitOps.indexSegment(index, shift);
        Object[] ourNewNode = Arrays.copyOf(node, 32);
        if (shift == 0) {
            ourNewNode[subtreeIndex] = element;
        } else {
            ourNewNode[subtreeIndex] = setInTree(shift - 5, index, element, (Object[]) ourNewNode[subtreeIndex]);
        }
        return ourNewNode;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final AbstractPersistentList assoc(int index, Object element) {
        int size = size();
        Preconditions.checkPositionIndex(index, size);

        if (index == size) {
            return cons(element);
        }

        int tailOffset = tailOffset();
        if (index >= tailOffset) {
            // Insert directly into the tail.
            return pushTail(index - tailOffset, element, root);
        }

        ValueHolder caughtValue = new ValueHolder(null);
        Object[] newRoot = assocTree(root, shift, index, element, caughtValue);
        return pushTail(0, caughtValue.value, newRoot);
    }

    @Override
    public final AbstractPersistentList cons(Object element) {
        int tailOffset = tailOffset();
        int tailSize = size - tailOffset;

        Object[] rootArray = root;
        Object[] tailArray = tail;

        if (tailSize < 32) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[tailSize] = element;
            return new PersistentVector(rootArray, newTail, size + 1, shift);
        } else {
            // tail is full, move it into the tree.
            Object[] newTail = new Object[32];
            newTail[0] = element;
            return newRoot(rootArray, tailArray, newTail);
        }
    }

    @Override
    public final PersistentVectorIterator builder() {
        Object[] tailReversed = tail;
        int rootShift = shift;
        Object[] rootReversed = root;

        return new PersistentVectorIterator(
                this, rootReversed, tailReversed, rootShift);
    }

    @Override
    public final AbstractPersistentList removeAllMatching(Collection2 src) {
        Object[] tailReversed = tail;
        int rootShift = shift;
        Object[] rootReversed = root;
        PersistentVectorIterator iter = new PersistentVectorIterator(
                this, rootReversed, tailReversed, rootShift);
        iter.removeAllMatching(src);
        return iter.build();
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, size());

        Object[] current;
        if (tailOffset() <= index) {
            // Fetch from the tail.
            current = tail;
        } else {
            current = root;
            for (int bits = shift; bits > 0; bits -= 5) {
                current = (Object[]) current[BitOps.indexSegment(index, bits)];
            }
        }
        // The lowest 5 bits of the index select the slot in the leaf.
        return current[index & 0x1f];
    }

    @Override
    public final AbstractPersistentList removeAt(int index) {
        Preconditions.checkElementIndex(index, size());

        int tailOffset = tailOffset();

        Object[] rootArray = root;
        int rootHeight = shift;
        if (index >= tailOffset) {
            return dropTail(rootArray, tailOffset, rootHeight, index - tailOffset);
        } else {
            ValueHolder caughtValue = new ValueHolder(tail[0]);
            // Shift the tree left by one; the first tail element fills its last slot.
            Object[] newRoot = popFirstTree(rootArray, rootHeight, index, caughtValue);

            AbstractPersistentList updatedTail = dropTail(newRoot, tailOffset, rootHeight, 0);

            return updatedTail;
        }
    }

    @Override
    public final AbstractPersistentList setAt(int index, Object element) {
        int size = size();
        Preconditions.checkElementIndex(index, size);

        int tailOffset = tailOffset();

        Object[] root = this.root;
        Object[] tail = this.tail;

        int shift = this.shift;
        if (tailOffset <= index) {
            Object[] elementsToReturn = Arrays.copyOf(tail, 32);
            elementsToReturn[index & 0x1f] = element;
            return new PersistentVector(root, elementsToReturn, size, shift);
        }

        Object[] t = setInTree(shift, index, element, root);
        return new PersistentVector(t, tail, size, shift);
    }

    /**
     * Inserts {@code element} at {@code offset} within the tail, using {@code root} as the tree.
     */
    public final PersistentVector pushTail(int offset, Object element, Object[] root) {
        int tailOffset = tailOffset();
        int tailSize = size - tailOffset;

        Object[] oldTail = tail;
        Object[] newTail = Arrays.copyOf(oldTail, 32);

        if (tailSize < 32) {
                ArrayUtils.copyInto(offset + 1, offset, tailSize, oldTail, newTail);
                newTail[offset] = element;
                return new PersistentVector(root, newTail, size + 1, shift);
        } else {
            // The tail is full: its last element starts a new tail
            // and the updated tail moves into the tree.
            Object lastElementOfOldTail = oldTail[31];

            ArrayUtils.copyInto(offset + 1, offset, tailSize - 1, oldTail, newTail);
            newTail[offset] = element;

            Object[] superTail = new Object[32];
            superTail[0] = lastElementOfOldTail;

            return newRoot(root, newTail, superTail);
        }
    }

    @Override
    public final ListIterator listIterator(int index) {

        Preconditions.checkPositionIndex(index, this.size);

        return new PersistentVectorListIterator(
                index, size, (shift / 5 + 1), root, tail);
    }

    public final PersistentVector newRoot(Object[] previousRoot, Object[] mostRecentRootLeaf, Object[] newTail) {
        int size = this.size;
        int shift = this.shift;
        if ((size >> 5) > (1 << shift)) {
            Object[] newStackTopNode = new Object[32];
            newStackTopNode[0] = previousRoot;
            shift += 5;
            Object[] newRoot = appendLeaf(shift, newStackTopNode, mostRecentRootLeaf);
            return new PersistentVector(newRoot, newTail, size + 1, shift);
        } else {
            Object[] newRoot = appendLeaf(shift, previousRoot, mostRecentRootLeaf);
            return new PersistentVector(newRoot, newTail, size + 1, shift);
        }
    }

    public final Object[] appendLeaf(int shift, Object[] parent, Object[] leaf) {
        int size = size();
        int subIndex = BitOps.indexSegment(size - 1, shift);
        Object[] ret = parent != null ? Arrays.copyOf(parent, 32) : new Object[32];
        if (shift == 5) {
            ret[subIndex] = leaf;
        } else {
            ret[subIndex] = appendLeaf(shift - 5, (Object[]) ret[subIndex], leaf);
        }
        return ret;
    }

    /**
     * Removes the element at {@code index} from the tree, shifting the later elements left by one.
     * {@code caughtValue.value} fills the last slot and then receives the removed element.
     */
    public final Object[] popFirstTree(Object[] node, int shift, int index, ValueHolder caughtValue) {
        int subtreeIndex = BitOps.indexSegment(index, shift);
        if (shift == 0) {
            Object[] ourNewNode;

            if (subtreeIndex == 0) {
                ourNewNode = new Object[32];
            } else {
                ourNewNode = Arrays.copyOf(node, 32);
            }

            ArrayUtils.copyInto(
                    subtreeIndex, subtreeIndex + 1, 32,
                    node, ourNewNode);

            ourNewNode[31] = caughtValue.value;
            caughtValue.value = node[subtreeIndex];

            return ourNewNode;
        } else {
            // Pick the max index that has a non-null node.
            int maxSubtreeIndex = node[31] != null ?
                    31 : BitOps.indexSegment(tailOffset() - 1, shift);

            Object[] ourNewNode = Arrays.copyOf(node, 32);
            int nextShift = shift - 5;

            // Process the subtrees from right to left so each passes its first element to the one before it.
            for (int i = maxSubtreeIndex; i > subtreeIndex; i--) {
                ourNewNode[i] = popFirstTree((Object[]) node[i], nextShift, 0, caughtValue);
            }
            ourNewNode[subtreeIndex] = popFirstTree((Object[]) node[subtreeIndex], nextShift, index, caughtValue);
            return ourNewNode;
        }
    }

    /**
     * Removes the element at {@code insertionIndex} of the tail; when the tail holds a single
     * element, the last leaf of the tree becomes the new tail.
     *
     * @param tailOffset the value of {@link #tailOffset()}, used as a cache
     */
    public final AbstractPersistentList dropTail(Object[] root, int tailOffset, int rootHeight, int insertionIndex) {
        int tailSize = size - tailOffset;

        if (tailSize == 1) {
            // The last leaf of the tree becomes our tail.
            if (rootHeight == 0) {
                // Only one leaf is left; a 33-slot array is trimmed to 32.
                return new SingletonList(root.length == 33 ?
                        Arrays.copyOf(root, 32) : root);
            }

            ValueHolder untail = new ValueHolder(null);
            Object[] newRoot = popTree(root, rootHeight, tailOffset - 1, untail);
            Object[] newTail = (Object[]) untail.value;

            // Compress the tree if possible.
            if (newRoot[1] == null) {
                return new PersistentVector((Object[]) newRoot[0], newTail, tailOffset, rootHeight - 5);
            }
            return new PersistentVector(newRoot, newTail, tailOffset, rootHeight);
        }

        Object[] oldTail = tail;
        Object[] newTail = Arrays.copyOf(tail, 32);

        if (insertionIndex < tailSize - 1) {
            ArrayUtils.copyInto(
                    insertionIndex, insertionIndex + 1, tailSize,
                    oldTail, newTail);
        }
        int lastTailElementIndex = tailSize - 1;
        newTail[lastTailElementIndex] = null;
        return new PersistentVector(root, newTail, tailOffset + tailSize - 1, rootHeight);
    }

    /**
     * Index of tail in root.
     */
    public final int tailOffset() {
        return ((size - 1) & ~0x1f);
    }
}
