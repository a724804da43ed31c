/*
 * A subscriber that cannot be cancelled and turns any failure into one onFailed call on the
 * listener, dropping the Throwable.
 */
package unnamed;

public final class ErrorForwarder extends Subscriber {
    public final Listener callback;

    @Override
    public final void onFailure(Throwable t) {
        this.callback.onFailed();
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    public ErrorForwarder(Listener callback) {
        this.callback = callback;
    }
}
