/*
 * Stores points as two parallel float series, x and y, filled from number pairs and validated in
 * the constructor.
 */
package unnamed;

public final class PointList {
    static {
        // Builds a list holding (0, 0) and (0.5, 0.5) when the class loads; the instance is not
        // stored.
        new PointList(new ValuePair(Float.valueOf(0), Float.valueOf(0)), new ValuePair(Float.valueOf(0.5f), Float.valueOf(0.5f)));
    }

    public PointList(ValuePair... pairs) {
        int length = pairs.length;
        // Both series are sized to the pair count, so index i in each refers to the same point.
        this.xValues = new FloatSeries(length);
        this.yValues = new FloatSeries(length);
        for (ValuePair pair : pairs) {
            this.xValues.add(((Number) pair.first).floatValue());
            this.yValues.add(((Number) pair.second).floatValue());
        }
        ListValidator.validate(this.xValues);
        ListValidator.validate(this.yValues);
    }
    public final FloatSeries xValues;
    public final FloatSeries yValues;
}
