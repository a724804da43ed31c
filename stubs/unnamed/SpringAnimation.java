/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class SpringAnimation extends FloatAnimation {
    public SpringAnimation(float f, float f2, Object obj) {
    }
}
