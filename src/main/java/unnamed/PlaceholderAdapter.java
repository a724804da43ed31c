/*
 * Subclass of ObservableSetBase built with byte code 4; the constructor does not store source.
 */
package unnamed;

public final class PlaceholderAdapter extends ObservableSetBase {
    public PlaceholderAdapter(Object source) {
        super((byte) 4);
    }
}
