/*
 * Iterates the entries of four small map types that share one layout: an indexed part holding the
 * first size entries, then an overflow map. The kind byte picks the map type: 0 HybridMap, 1
 * EntryArrayMap, 2 IntArrayMap, any other value HashArrayMap. index walks the indexed part first,
 * then keeps growing while entries come from a cached overflow iterator. remove works only after
 * next and either shifts the indexed part or removes through the overflow iterator.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final byte kind;
    public final AbstractMap map;
    /**
     * Position of the last entry returned. It starts at -1, so the first next reads slot 0.
     */
    public int index;
    /**
     * Set by next and cleared by remove, so remove must follow a next each time.
     */
    public boolean advanced;
    /**
     * Created on first need and then kept, so the place reached in the overflow map carries over
     * between calls.
     */
    public Iterator overflowIterator;

    public MapEntryIterator(AbstractMap map, byte b) {
        this.kind = b;
        this.map = map;
        this.index = -1;
    }

    /**
     * HybridMap-only version of the lazy overflow iterator, used by kind 0.
     */
    public Iterator getOverflowIterator() {
        Iterator iterator = this.overflowIterator;
        if (iterator == null) {
            iterator = ((HybridMap) this.map).overflow.entrySet().iterator();
            this.overflowIterator = iterator;
        }
        return iterator;
    }

    /**
     * Lazy overflow iterator for kinds 1, 2 and the default. The map is cast to the type its kind
     * implies.
     */
    public Iterator getMapOverflowIterator() {
        switch (this.kind) {
            case 1: {
                Iterator iterator = this.overflowIterator;
                if (iterator == null) {
                    iterator = ((EntryArrayMap) this.map).overflow.entrySet().iterator();
                    this.overflowIterator = iterator;
                }
                return iterator;
            }
            case 2: {
                Iterator iterator = this.overflowIterator;
                if (iterator == null) {
                    iterator = ((IntArrayMap) this.map).overflow.entrySet().iterator();
                    this.overflowIterator = iterator;
                }
                return iterator;
            }
        }
        Iterator iterator = this.overflowIterator;
        if (iterator == null) {
            iterator = ((HashArrayMap) this.map).overflow.entrySet().iterator();
            this.overflowIterator = iterator;
        }
        return iterator;
    }

    @Override
    public final boolean hasNext() {
        boolean z = true;
        switch (this.kind) {
            case 1: {
                // While the next slot is inside the indexed part there is always a next entry. For
                // example, with size 3 and index 1, nextIndex 2 is less than 3.
                int nextIndex = this.index + 1;
                EntryArrayMap arrayMap = (EntryArrayMap) this.map;
                if (nextIndex < arrayMap.size) break;
                // An empty overflow map answers false without creating its iterator.
                if (arrayMap.overflow.isEmpty()) {
                    z = false;
                    break;
                }
                z = getMapOverflowIterator().hasNext();
                break;
            }
            case 2: {
                int nextIndex = this.index + 1;
                IntArrayMap intArrayMap = (IntArrayMap) this.map;
                if (nextIndex < intArrayMap.size) break;
                if (intArrayMap.overflow.isEmpty()) {
                    z = false;
                    break;
                }
                z = getMapOverflowIterator().hasNext();
                break;
            }
            case 0: {
                int nextIndex = this.index + 1;
                HybridMap hybridMap = (HybridMap) this.map;
                if (nextIndex < hybridMap.entries.size()) break;
                if (hybridMap.overflow.isEmpty()) {
                    z = false;
                    break;
                }
                z = getOverflowIterator().hasNext();
                break;
            }
            default: {
                int nextIndex = this.index + 1;
                HashArrayMap hashArrayMap = (HashArrayMap) this.map;
                if (nextIndex < hashArrayMap.size) break;
                if (hashArrayMap.overflow.isEmpty()) {
                    z = false;
                    break;
                }
                z = getMapOverflowIterator().hasNext();
                break;
            }
        }
        return z;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 1: {
                // Every kind increments index even after the indexed part is used up. That keeps
                // later calls on the overflow path: with size 3, index goes 3, 4, … as overflow
                // entries are returned.
                this.advanced = true;
                EntryArrayMap arrayMap = (EntryArrayMap) this.map;
                int i = this.index + 1;
                this.index = i;
                if (i < arrayMap.size) {
                    return (ArrayMapEntry) arrayMap.entries[i];
                }
                return (Map.Entry) getMapOverflowIterator().next();
            }
            case 2: {
                this.advanced = true;
                IntArrayMap intArrayMap = (IntArrayMap) this.map;
                int i = this.index + 1;
                this.index = i;
                if (i < intArrayMap.size) {
                    return (IntArrayMapEntry) intArrayMap.entries[i];
                }
                return (Map.Entry) getMapOverflowIterator().next();
            }
            case 0: {
                this.advanced = true;
                HybridMap hybridMap = (HybridMap) this.map;
                int i = this.index + 1;
                this.index = i;
                if (i < hybridMap.entries.size()) {
                    return (Map.Entry) hybridMap.entries.get(this.index);
                }
                return (Map.Entry) getOverflowIterator().next();
            }
        }
        this.advanced = true;
        HashArrayMap hashArrayMap = (HashArrayMap) this.map;
        int i = this.index + 1;
        this.index = i;
        if (i < hashArrayMap.size) {
            return (HashArrayMapEntry) hashArrayMap.entries[i];
        }
        return (Map.Entry) getMapOverflowIterator().next();
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 1: {
                // A remove with no next before it, or a second remove in a row, is reported
                // through Errors.fail and changes nothing.
                if (!this.advanced) {
                    Errors.fail("remove() was called before next()");
                    return;
                }
                this.advanced = false;
                EntryArrayMap arrayMap = (EntryArrayMap) this.map;
                // Runs before any slot or size is changed.
                arrayMap.ensureMutable();
                int n = this.index;
                if (n < arrayMap.size) {
                    // Stepping index back one makes the next call to next read slot n, which now
                    // holds the entry that followed the removed one.
                    this.index = n - 1;
                    arrayMap.ensureMutable();
                    Object[] objectArray = arrayMap.entries;
                    Object key = ((ArrayMapEntry) objectArray[n]).key;
                    // Shifts the size - n - 1 entries after slot n one place left. For example,
                    // with size 4 and n 1, slots 2 and 3 move to 1 and 2, and size becomes 3.
                    System.arraycopy(objectArray, n + 1, objectArray, n, arrayMap.size - n - 1);
                    arrayMap.size--;
                    // If overflow has entries, its first entry fills the slot freed at the end,
                    // and size goes back up. Continuing the example, the moved entry lands in slot
                    // 3 and size is 4 again.
                    if (!arrayMap.overflow.isEmpty()) {
                        Iterator iterator = arrayMap.overflowMap().entrySet().iterator();
                        Object[] objectArray2 = arrayMap.entries;
                        int n2 = arrayMap.size;
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Object k = entry.getKey();
                        if (k != null) {
                            k = entry.getValue();
                            objectArray2[n2] = new ArrayMapEntry(arrayMap, k);
                            arrayMap.size++;
                            iterator.remove();
                            return;
                        }
                        ServiceLogger.reportError();
                    }
                    return;
                }
                // Past the indexed part, the entry came from the overflow iterator, so that
                // iterator removes it.
                this.getMapOverflowIterator().remove();
                return;
            }
            case 2: {
                if (!this.advanced) {
                    Errors.fail("remove() was called before next()");
                    return;
                }
                this.advanced = false;
                IntArrayMap intArrayMap = (IntArrayMap) this.map;
                intArrayMap.ensureMutable();
                int n = this.index;
                if (n < intArrayMap.size) {
                    this.index = n - 1;
                    intArrayMap.ensureMutable();
                    Object[] objectArray = intArrayMap.entries;
                    Object key = ((IntArrayMapEntry) objectArray[n]).key;
                    System.arraycopy(objectArray, n + 1, objectArray, n, intArrayMap.size - n - 1);
                    intArrayMap.size--;
                    if (!intArrayMap.overflow.isEmpty()) {
                        Iterator iterator = intArrayMap.overflowMap().entrySet().iterator();
                        Object[] objectArray2 = intArrayMap.entries;
                        int n2 = intArrayMap.size;
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Object k = entry.getKey();
                        if (k != null) {
                            k = entry.getValue();
                            objectArray2[n2] = new IntArrayMapEntry(intArrayMap, k);
                            intArrayMap.size++;
                            iterator.remove();
                            return;
                        }
                        ServiceLogger.reportError();
                    }
                    return;
                }
                this.getMapOverflowIterator().remove();
                return;
            }
            case 0: {
                if (!this.advanced) {
                    Errors.fail("remove() was called before next()");
                    return;
                }
                this.advanced = false;
                HybridMap hybridMap = (HybridMap) this.map;
                hybridMap.ensureMutable();
                int n = this.index;
                if (n < hybridMap.entries.size()) {
                    this.index = n - 1;
                    // HybridMap handles the shift itself through removeAt; stepping index back has
                    // the same reason as in the other kinds.
                    hybridMap.removeAt(n);
                    return;
                }
                this.getOverflowIterator().remove();
                return;
            }
        }
        if (!this.advanced) {
            Errors.fail("remove() was called before next()");
            return;
        }
        this.advanced = false;
        HashArrayMap hashArrayMap = (HashArrayMap) this.map;
        hashArrayMap.ensureMutable();
        int n = this.index;
        if (n < hashArrayMap.size) {
            this.index = n - 1;
            // HashArrayMap also removes through removeAt; index was already stepped back, so the
            // entry moved into slot n comes next.
            hashArrayMap.removeAt(n);
            return;
        }
        this.getMapOverflowIterator().remove();
    }
}
