/*
 * Growable list of primitive longs. add skips values already present, remove deletes the first
 * match by shifting later elements left, and addAll appends without that duplicate check. Only the
 * first size slots of elements are live; get bounds-checks against size, not capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public int size;
    public long[] elements;

    /**
     * Duplicates are rejected by a linear scan, so each add costs O(size).
     */
    public void add(long value) {
        if (contains(value)) {
            return;
        }
        int count = this.size;
        long[] array = this.elements;
        if (count >= array.length) {
            // Growth takes the larger of count+1 and double the length. A full array of 4 becomes
            // 8, and an empty array of length 0 becomes 1.
            int max = Math.max(count + 1, array.length * 2);
            this.elements = Arrays.copyOf(this.elements, max);
        }
        long[] target = this.elements;
        int index = this.size;
        target[index] = value;
        if (index >= this.size) {
            this.size = index + 1;
        }
    }

    public boolean contains(long value) {
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (this.elements[index] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first match is removed. The old last slot is left in place but falls outside size
     * once it is decremented.
     */
    public void remove(long value) {
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (value == this.elements[index]) {
                int last = this.size - 1;
                while (index < last) {
                    long[] array = this.elements;
                    array[index] = array[index + 1];
                    index++;
                }
                this.size--;
                return;
            }
        }
    }

    /**
     * The new capacity is the larger of double the capacity and the needed size. With capacity 4,
     * size 3 and 5 new values, newSize 8 gives max(8, 8) = 8.
     */
    public void addAll(long[] values) {
        long[] target;
        int count = this.size;
        int length = values.length;
        int newSize = count + length;
        int capacity = this.elements.length;
        if (newSize > capacity) {
            int doubled = capacity + capacity;
            target = Arrays.copyOf(this.elements, Math.max(doubled, newSize));
            this.elements = target;
        } else {
            target = this.elements;
        }
        System.arraycopy(values, 0, target, this.size, length);
        this.size = newSize;
    }

    public LongArrayList(int capacity) {
        this.elements = new long[capacity];
    }

    public long get(int index) {
        if (index >= 0 && index < this.size) {
            return this.elements[index];
        }
        int count = this.size;
        // The fixed 24 is the length of "Invalid index " (14) plus ", size is " (10), and the
        // digit counts of both numbers complete the presize.
        StringBuilder sb = new StringBuilder(String.valueOf(index).length() + 24 + String.valueOf(count).length());
        IndexErrors.fail(TextBuilders.appendPairAndBuild(index, count, "Invalid index ", ", size is ", sb));
        // Reached only if IndexErrors.fail returns normally.
        return 0L;
    }

    /**
     * Leaves elements null, and every other method reads elements, so it must be assigned before
     * use.
     */
    public LongArrayList() {
    }
}
