/*
 * Growable list of primitive ints backed by an array whose used part is the first size slots. add
 * grows the array through ensureCapacity. get, set and removeAt check the index against size, not
 * the array length, and send bad indexes to Checks.fail. equals, hashCode and toString look only
 * at the used part.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int size;
    public int[] elements;

    public IntList() {
        this(16);
    }

    public final void add(int i) {
        ensureCapacity(this.size + 1);
        int[] array = this.elements;
        int count = this.size;
        array[count] = i;
        this.size = count + 1;
    }

    public final void ensureCapacity(int i) {
        int[] array = this.elements;
        if (array.length < i) {
            // Grows by at least half: a length of 16 needing 17 becomes max(17, 24) = 24, while a
            // length of 16 needing 40 becomes exactly 40.
            this.elements = Arrays.copyOf(array, Math.max(i, (array.length * 3) / 2));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntList) {
            IntList intList = (IntList) obj;
            if (intList.size == this.size) {
                int[] array = this.elements;
                int[] otherArray = intList.elements;
                IndexRange range = RangeUtils.until(0, this.size);
                int first = range.first;
                int last = range.last;
                // Walks indexes 0 to size-1 and returns false at the first mismatch; two empty
                // lists are equal.
                if (first <= last) {
                    while (array[first] == otherArray[first]) {
                        if (first == last) {
                            return true;
                        }
                        first++;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public final int get(int i) {
        boolean inRange = false;
        if (i >= 0 && i < this.size) {
            inRange = true;
        }
        if (inRange) {
            return this.elements[i];
        }
        // If Checks.fail returns, get returns 0.
        Checks.fail("Index must be between 0 and size");
        return 0;
    }

    @Override
    public final int hashCode() {
        int[] array = this.elements;
        int count = this.size;
        int hash = 0;
        for (int index = 0; index < count; index++) {
            // A sum, so element order does not change the hash: [1, 2] and [2, 1] hash alike,
            // though equals tells them apart.
            hash += Integer.hashCode(array[index]) * 31;
        }
        return hash;
    }

    public final void removeAt(int i) {
        boolean inRange = false;
        if (i >= 0 && i < this.size) {
            inRange = true;
        }
        if (inRange) {
            int[] array = this.elements;
            int removed = array[i];
            int count = this.size;
            // For a slot other than the last, ArrayUtils.copyRange moves the later elements within
            // the same array; the last slot needs no move, because shrinking size alone drops it.
            if (i != count - 1) {
                ArrayUtils.copyRange(i, i + 1, count, array, array);
            }
            this.size--;
            return;
        }
        Checks.fail("Index must be between 0 and size");
    }

    public final void set(int i, int value) {
        boolean inRange = false;
        if (i >= 0 && i < this.size) {
            inRange = true;
        }
        if (inRange) {
            int[] array = this.elements;
            int previous = array[i];
            array[i] = value;
        } else {
            Checks.fail("Index must be between 0 and size");
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("[");
        int[] array = this.elements;
        int count = this.size;
        int index = 0;
        while (true) {
            if (index >= count) {
                stringBuilder.append((CharSequence) "]");
                break;
            }
            int element = array[index];
            if (index != -1) {
                if (index != 0) {
                    stringBuilder.append((CharSequence) ", ");
                }
                stringBuilder.append(element);
                index++;
            } else {
                stringBuilder.append((CharSequence) "...");
                break;
            }
        }
        return stringBuilder.toString();
    }

    public IntList(int i) {
        // Capacity 0 starts from the shared IntArrays.EMPTY array instead of a new one, and add
        // writes only after ensureCapacity has checked the length.
        elements = i == 0 ? IntArrays.EMPTY : new int[i];
    }
}
