/*
 * Wraps a packed long and labels three recognized values in toString; equality and hashing use
 * only the raw long.
 */
package unnamed;

public final class TextUnit2 {

    public final long packedValue;

    public TextUnit2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isSame(long a, long b) {
        return a == b;
    }

    public static String describe(long packed) {
        // Zero gives "Unspecified", and any value other than the three checked gives "Invalid".
        if (isSame(packed, 0L)) {
            return "Unspecified";
        } else if (isSame(packed, 4294967296L)) {
            return "";
        } else if (isSame(packed, 8589934592L)) {
            return "";
        } else {
            return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object other) {
        // An object that is not a TextUnit2, including null, is never equal.
        if (other instanceof TextUnit2) {
            long p = ((TextUnit2) other).packedValue;
            if (this.packedValue == p) return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
