/* Stand-in for a library internal that SelectionTouchHandler name; only the members they use. */
package unnamed;

public interface OffsetMapping {
    int map(int i);
}
