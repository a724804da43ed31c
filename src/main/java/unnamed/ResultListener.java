/*
 * Continuation adding dispatch, completion and cancellation hooks plus a retryability test for
 * throwables.
 */
package unnamed;

public interface ResultListener extends Continuation {
    ResumeToken dispatch(Object listener, TriFunction getDocument);

    void complete(Object exception, TriFunction editorInfo);

    boolean isRetryable(Throwable throwable);

    void cancel(Object throwable);
}
