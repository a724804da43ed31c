/*
 * A single int counter that holders update in place.
 */
package unnamed;

public final class MutableInt {
    public int count;
}
