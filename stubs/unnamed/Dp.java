/* Stand-in for RoundedCornerShape(dp) (type only). */
package unnamed;

/**
 * Only records the radius; unlike RoundedCornerShape, it builds no corner outline.
 */
public final class Dp {
    public final float radius;

    private Dp(float radius) {
        this.radius = radius;
    }

    public static Dp cornerShape(float radius) {
        return new Dp(radius);
    }
}
