/*
 * Fills a static map once at class load from nine vector converters to float scales: seven at 1.0,
 * the plain float converter at 0.01 and both dp converters at 0.4.
 */
package unnamed;

import java.util.Map;

public abstract class MotionScaleTable {
    public static final Map scales;

    static {
        // The array size must match the nine assignments below; a slot left unfilled would stay
        // null.
        ValuePair[] pairs = new ValuePair[9];
        Float full = Float.valueOf(1.0f);
        pairs[0] = new ValuePair(VectorConverters.intConverter, full);
        pairs[1] = new ValuePair(VectorConverters.intSizeConverter, full);
        pairs[2] = new ValuePair(VectorConverters.intOffsetConverter, full);
        pairs[3] = new ValuePair(VectorConverters.floatConverter, Float.valueOf(0.01f));
        pairs[4] = new ValuePair(VectorConverters.rectConverter, full);
        pairs[5] = new ValuePair(VectorConverters.sizeConverter, full);
        pairs[6] = new ValuePair(VectorConverters.offsetConverter, full);
        // The two dp entries share one boxed 0.4, just as the seven 1.0 entries share full.
        Float reduced = Float.valueOf(0.4f);
        pairs[7] = new ValuePair(VectorConverters.dpConverter, reduced);
        pairs[8] = new ValuePair(VectorConverters.dpOffsetConverter, reduced);
        scales = MapBuilders.mapOf(pairs);
    }
}
