/*
 * Builds a static int table sized by MathUtil.enumValues(3), mapping only index 0 to 1 and leaving
 * the rest at 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[MathUtil.enumValues(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        ordinalMap = iArr;
    }
}
