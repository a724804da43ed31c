/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class AnimationMath {
    public static Object lerpInt(Object obj, float f, int i) {
        return null;
    }

    public static Object lerpRange(float f, float f2, float f3, float f4, float f5) {
        return null;
    }
}
