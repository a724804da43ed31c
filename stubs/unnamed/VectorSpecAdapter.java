/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class VectorSpecAdapter {
    public VectorSpecAdapter(TweenCurve tweenCurve) {
    }

    public AnimVector lookup(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3) {
        return null;
    }

    public AnimVector resolve(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3) {
        return null;
    }
}
