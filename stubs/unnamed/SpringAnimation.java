package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SpringAnimation extends FloatAnimation {
    public SpringAnimation() {
    }

    public SpringAnimation(float f, float f2, Object obj) {
    }
}
