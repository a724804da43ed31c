/* Stand-in for a library internal that BoxMeasurePolicy, IntrinsicMeasureBlock, TaggedWrapper name; only the members they use. */
package unnamed;

public class MeasureResult {
    public long childConstraints;
}
