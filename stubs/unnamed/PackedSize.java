/* Stand-in for a library internal that ContinuationAdapter, DrawParams name; only the members they use. */
package unnamed;

public class PackedSize {
    public PackedSize(long j) {
    }
}
