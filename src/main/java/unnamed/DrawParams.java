/*
 * A mutable value object whose equals, hashCode and toString all read the same four fields. Two
 * instances with equal fields are interchangeable, but changing a field while an instance is used
 * as a hash key breaks later lookups.
 */
package unnamed;

/**
 * Density, layout direction, canvas and packed size handed to drawing operations.
 */
public final class DrawParams {

    public DensityInfo density;
    /**
     * A packed long, compared with PackedSize.same and printed with PackedSize.describe rather
     * than as a raw number.
     */
    public long size;
    public DrawCanvas canvas;
    public LayoutDir layoutDirection;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DrawParams) {
                DrawParams otherParams = (DrawParams) other;
                return Equality.areEqual(this.density, otherParams.density)
                        && this.layoutDirection == otherParams.layoutDirection
                        && Equality.areEqual(this.canvas, otherParams.canvas)
                        && PackedSize.same(this.size, otherParams.size);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds density, layoutDirection and canvas with a factor of 31 at each step, then adds
        // the hash of size.
        return Long.hashCode(this.size)
                + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density
                + ", layoutDirection=" + this.layoutDirection
                + ", canvas=" + this.canvas
                + ", size=" + PackedSize.describe(this.size)
                + ")";
    }
}
