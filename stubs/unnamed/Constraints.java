/* Stand-in for a library internal that BoxMeasurePolicy, TaggedWrapper name; only the members they use. */
package unnamed;

public class Constraints {
    public Constraints(long j) {
    }
}
