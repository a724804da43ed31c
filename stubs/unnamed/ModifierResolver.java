/* Stand-in for ComposedModifierKt.materializeModifier (type only). */
package unnamed;

public final class ModifierResolver {
    private ModifierResolver() {
    }

    public static Modifier materialize(DrawScope composer, Modifier modifier) {
        return modifier;
    }

    public static Modifier resolve(DrawScope composer, Modifier modifier) {
        return modifier;
    }

    /** The modifier with an element appended (type only). */
    public static UiModifier combine(UiModifier modifier, Object element) {
        return modifier;
    }
}
