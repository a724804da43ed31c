/*
 * Wraps a long that packs a text size: the low 32 bits hold the float value's bits, and bits 32 to
 * 39 pick the unit, 0 unspecified, 1 sp or 2 em. UNIT_TYPES caches the three unit tags (index
 * shifted left by 32), so getUnitType maps a packed value to its tag. toDebugString uses that tag
 * to choose the suffix.
 */
package unnamed;

public final class TextUnit {

    public static final TextUnit2[] UNIT_TYPES;

    public final long packedValue;

    static {
        TextUnit2[] arr = new TextUnit2[ 3 ];
        for( int i = 0; i < arr.length; i++ ) {
            arr[ i ] = new TextUnit2( (long) i << 32 );
        }
        UNIT_TYPES = arr;

    }

    public static String toDebugString(long j) {
        long unitType = getUnitType( j );
        if( TextUnit2.isSame( unitType, 0L ) ) {
            return "Unspecified";
        }
        if( TextUnit2.isSame( unitType, 4294967296L ) ) {
            // For example 0x141800000L has unit bits 1 and low bits 0x41800000, the float 16.0, so
            // it prints "16.0.sp".
            return getValue( j ) + ".sp";
        }
        return TextUnit2.isSame( unitType, 8589934592L ) ? getValue( j ) + ".em" : "Invalid";
    }

    public static final long getUnitType(long j) {
        // The mask keeps bits 32 to 39 and the shift moves them down to an array index; any value
        // other than 0, 1 or 2 is outside UNIT_TYPES.
        return UNIT_TYPES[ (int) ((j & 0xff00000000L) >>> 32) ].packedValue;
    }

    public static final float getValue(long j) {
        return Float.intBitsToFloat( (int) (j & 0xffffffffL) );
    }

    public static final long UNSPECIFIED = AdRewardManager.pack( Float.NaN, 0L );

    public static final boolean equalsRaw(long j, long j2) {
        return j == j2;
    }

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        if( other instanceof TextUnit ) {
            long otherPacked = ((TextUnit) other).packedValue;
            return this.packedValue == otherPacked;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode( packedValue );
    }

    @Override
    public String toString() {
        return toDebugString( packedValue );
    }
}
