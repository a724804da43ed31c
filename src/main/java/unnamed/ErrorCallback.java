/*
 * Passes a successful response straight to the wrapped LoadCallback. An error skips that callback
 * and ends its loader's loading directly.
 */
package unnamed;

/** Kind 15: the onboarding theme request failed; loading ends without themes. */
public final class ErrorCallback implements ResponseListener {
    public final LoadCallback target;
    public final byte kind;

    public ErrorCallback(LoadCallback target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        this.target.onResponse(response);
    }

    @Override
    public final void onError(Throwable error) {
        // The error itself is not passed on or logged.
        this.target.loader.finishLoading();
    }
}
