/* Stand-in for BoxKt (measure policy, an empty box); the editor draws with plain views, so these only hand back types. */
package unnamed;

public final class BoxComposables {
    private BoxComposables() {
    }

    public static MeasurePolicy measurePolicy(ContentAlignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy();
    }

    public static void placeholder(Modifier modifier, DrawScope composer, int flags) {
    }
}
