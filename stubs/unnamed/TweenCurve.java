/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class TweenCurve {
    public TweenCurve(int i, Easing easing) {
    }
}
