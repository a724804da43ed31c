/*
 * Draws a triangular point centered on the second coordinate, using a size 0.001 smaller than the
 * one passed in.
 */
package unnamed;

public final class TriangleArrowShape extends TextAndIconShape {
    public final float s;

    @Override
    public final void appendPath(float f, float f2, float f3, ShapePath path) {
        float f4 = this.s;
        // For s of 1, arrowX and sideY are both about 0.707 and arrowTopY about -0.414, so the
        // path runs from (f2-0.707, 0.293) to the tip (f2, -0.414) and on to (f2+0.707, 0.293).
        float arrowX = (float) ((Math.sqrt(2.0d) * f4) / 2);
        float arrowTopY = (float) -((Math.sqrt(2.0f) * f4) - f4);
        float sideY = (float) Math.sqrt(Math.pow(f4, 2.0f) - Math.pow(arrowX, 2.0f));

        path.arcTo(f2 - arrowX, arrowTopY + sideY, 270.0f, 0.0f);
        path.lineTo(f2, arrowTopY);
        path.lineTo(f2 + arrowX, arrowTopY + sideY);
    }

    public TriangleArrowShape(float f) {
        super((byte) 0);
        this.s = f - 0.001f;
    }
}
