/*
 * Holds shared easing curves and a spring motion spec as static constants, all created once during
 * class initialization.
 */
package unnamed;

/**
 * Shared motion constants.
 */
public abstract class MotionTokens {

    
    public static final CubicBezierCurve STANDARD_EASING = new CubicBezierCurve(0.4f, 0.0f, 0.2f, 1.0f);

    public static final CubicBezierCurve EMPHASIZED_EASING;

    public static final MotionSpec SPRING_SPEC;

    static {
        new CubicBezierCurve(0.0f, 0.0f, 0.2f, 1.0f);
        EMPHASIZED_EASING = new CubicBezierCurve(0.4f, 0.0f, 1.0f, 1.0f);
        SPRING_SPEC = new MotionSpec((byte) 4);
    }
}
