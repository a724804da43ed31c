package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class VectorSpecAdapter {
    public VectorSpecAdapter() {
    }

    public VectorSpecAdapter(TweenCurve tweenCurve) {
    }

    public AnimVector lookup(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3) {
        return null;
    }

    public AnimVector resolve(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3) {
        return null;
    }
}
