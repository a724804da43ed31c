/*
 * A value type for a widget's grid size, with equality and hashing by both dimensions.
 */
package unnamed;

/** A widget size in grid cells: columns wide, rows high. */
public final class SizeState {
    public final Integer width;
    public final Integer height;

    public SizeState(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        // Boxed Integers are compared with equals, because identity fails for values outside the
        // small-integer cache.
        return other instanceof SizeState && ((SizeState) other).width.equals(this.width) && ((SizeState) other).height.equals(this.height);
    }

    @Override
    public int hashCode() {
        // Both values are unboxed; (4, 2) hashes to 126.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "(" + this.width + ", " + this.height + ")";
    }
}
