/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public interface AnimationSpec {
    AnimVector lookup(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3);

    AnimVector resolve(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3);
}
