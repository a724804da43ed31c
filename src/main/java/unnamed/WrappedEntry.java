/*
 * Map entry snapshot taken from an iterator's current position whose setValue writes through to
 * the iterator's observable map. It keeps the iterator's modification stamp in step, so iteration
 * can continue after a write made through this entry.
 */
package unnamed;

import java.util.Map;

public final class WrappedEntry implements Map.Entry, MutableEntryMarker {

    public final Object key;

    public Object value;

    public final StateMapIterator owner;

    /**
     * Copies key and value at construction, so later map changes made elsewhere don't show in
     * getKey or getValue.
     */
    public WrappedEntry(StateMapIterator iterator) {
        this.owner = iterator;
        Map.Entry keyEntry = iterator.current;
        this.key = keyEntry.getKey();
        Map.Entry valueEntry = iterator.current;
        this.value = valueEntry.getValue();
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        StateMapIterator iterator = this.owner;
        ObservableMap map = iterator.map;
        // The backing map changed since this entry was read.
        if (map.currentRecord().modification != iterator.expectedModification) {
            ModificationGuard.fail();
            return null;
        }
        Object previous = this.value;
        map.put(this.key, newValue);
        // Refreshes the expected stamp after its own put, so this write isn't later treated as an
        // outside change.
        iterator.expectedModification = map.currentRecord().modification;
        this.value = newValue;
        return previous;
    }
}
