package unnamed;

/**
 * A JSON fetch's outcome: the response body (usually the text), or the error when there is no
 * body, fresh or cached.
 */
public interface ResponseListener {
    void onResponse(Object response);

    default void onError(Throwable error) {
    }
}
