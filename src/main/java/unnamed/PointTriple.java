/*
 * Holds three PointF references. The no-argument constructor allocates three new points, while the
 * other constructor keeps the caller's objects, so later changes to them show through.
 */
package unnamed;

import android.graphics.PointF;

public final class PointTriple {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public PointTriple() {
        this.first = new PointF();
        this.second = new PointF();
        this.third = new PointF();
    }

    public PointTriple(PointF first, PointF second, PointF third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String toString() {
        // Coordinates are passed in the order third, first, second.
        return String.format("", this.third.x, this.third.y, this.first.x, this.first.y, this.second.x, this.second.y);
    }
}
