package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface AnimationSpec {
    AnimVector lookup(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3);

    AnimVector resolve(long j, AnimVector animVector, AnimVector animVector2, AnimVector animVector3);
}
