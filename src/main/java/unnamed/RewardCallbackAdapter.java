package unnamed;

/** Kind 24: turns a widget store reward ad's outcome into a result: TRUE when it paid out, FALSE otherwise. */
public final class RewardCallbackAdapter {
    public final byte kind;
    public final ResultCallback callback;

    public RewardCallbackAdapter(ResultCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onFinished(boolean rewarded) {
        this.callback.onResult(rewarded ? Boolean.TRUE : Boolean.FALSE);
    }
}
