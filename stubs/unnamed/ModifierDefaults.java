/* Stand-in for the fillMaxWidth / fillMaxSize modifiers (type only). */
package unnamed;

public final class ModifierDefaults {
    public static final Modifier fillWidth = new Modifier();
    public static final Modifier fillSize = new Modifier();

    private ModifierDefaults() {
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return fillSize;
    }
}
