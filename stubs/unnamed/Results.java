/* Stand-in for kotlin.Result's exceptionOrNull on a boxed result: a Failure carries the error. */
package unnamed;

public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        if (result instanceof FailureResult) {
            return ((FailureResult) result).cause;
        }
        return null;
    }
}
