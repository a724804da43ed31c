/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class AnimationMath {
    /** Linear step from start to end at the given fraction, rounded to an int. */
    public static int lerpInt(int start, float fraction, int end) {
        return Math.round(start + (end - start) * fraction);
    }

    /** Maps value from [fromStart, fromEnd] to [toStart, toEnd], clamped to the target range. */
    public static float lerpRange(float toStart, float toEnd, float fromStart, float fromEnd, float value) {
        if (value <= fromStart) {
            return toStart;
        }
        if (value >= fromEnd) {
            return toEnd;
        }
        return toStart + (toEnd - toStart) * ((value - fromStart) / (fromEnd - fromStart));
    }
}
