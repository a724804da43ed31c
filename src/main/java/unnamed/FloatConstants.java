/*
 * Holds one integer constant, zero; the static initializer computes raw NaN bits and discards
 * them.
 */
package unnamed;

public abstract class FloatConstants {

    public static final int ZERO = 0;

    static {
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
