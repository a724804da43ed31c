/* Stand-in for a library internal that FailureResult name; only the members they use. */
package unnamed;

public class RankedResult {
    public RankedResult() {
    }

    public RankedResult(int i) {
    }
}
