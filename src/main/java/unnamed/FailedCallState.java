/*
 * Terminal call state for a failure: the throwable is wrapped once in a CallOutcome, and that same
 * outcome is returned for both the normal and the retry response. It reports itself as not
 * executed, and cancel, retry and request all throw IllegalStateException.
 */
package unnamed;

public final class FailedCallState implements CallState {
    public final CallOutcome response;

    public FailedCallState(Throwable t) {
        this.response = new CallOutcome(this, t, 2);
    }

    @Override
    public final CallOutcome getResponse() {
        return this.response;
    }

    @Override
    public final CallOutcome getRetryResponse() {
        return this.response;
    }

    @Override
    public final boolean isExecuted() {
        return false;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final CallState retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final CallRequest request() {
        throw new IllegalStateException("unexpected call");
    }
}
