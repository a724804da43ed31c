/*
 * Fixed-size list over the first count slots of a backing array, starting at offset 0.
 * internalArray hands out the array itself, while copyInto copies the elements out. EMPTY is a
 * zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends ArrayBackedList {
    public final transient Object[] array;
    public final transient int count;
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(new Object[0], 0);

    public ImmutableObjectArray(Object[] objArr, int i) {
        this.array = objArr;
        this.count = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.array;
        int i = this.count;
        // Writes count elements starting at index 0 of objArr and returns count; arraycopy throws
        // if objArr is shorter than count.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against count, not the array length, so slots past count are never
        // read.
        ViewAnimUtils.checkElementIndex(i, this.count);
        Object obj = this.array[i];
        // A null slot inside the range makes get throw NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
