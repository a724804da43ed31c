package unnamed;

/**
 * Blend helper of the phone preview's finger dot.
 */
public final class MotionMath {

    /** scale * (base - amount * t): a pressed finger (t 1) shrinks by amount. */
    public static float mix(float t, float amount, float base, float scale) {
        return scale * (base - amount * t);
    }
}
