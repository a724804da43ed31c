/*
 * Value type that pairs an int kind with an animated flag and predefines two instances, Static (2,
 * false) and Animated (1, true). equals and hashCode use both fields. toString names the matching
 * constant, or returns "Invalid" for any other pair.
 */
package unnamed;

public final class TextMotion {
    public final boolean animated;

    public final int kind;

    public static final TextMotion Static = new TextMotion(2, false);

    public static final TextMotion Animated = new TextMotion(1, true);

    public TextMotion(int i, boolean z) {
        this.kind = i;
        this.animated = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMotion)) {
            return false;
        }
        TextMotion that = (TextMotion) obj;
        if (this.kind != that.kind) {
            return false;
        }
        return this.animated == that.animated;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.kind);
        // Example: Static hashes to 2 × 31 + Boolean.hashCode(false) = 62 + 1237 = 1299, and
        // Animated to 31 + 1231 = 1262.
        return Boolean.hashCode(this.animated) + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        // A new TextMotion(1, true) still prints "TextMotion.Animated", because the check compares
        // values, not identity.
        return equals(Static) ? "TextMotion.Static" : equals(Animated) ? "TextMotion.Animated" : "Invalid";
    }
}
