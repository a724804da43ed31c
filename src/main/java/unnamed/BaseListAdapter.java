package unnamed;

/**
 * A list adapter of the lock screen that rebinds all rows after the notifications changed.
 */
public interface BaseListAdapter {
    void refresh();
}
