/*
 * A result holding a failure cause, ranked Integer.MAX_VALUE, the largest int rank.
 */
package unnamed;

public final class FailureResult extends RankedResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
