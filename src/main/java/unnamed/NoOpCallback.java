/*
 * Implements every CallbackStub method shown with an empty body, and findListener always returns
 * null, so each event is ignored and no listener is ever found.
 */
package unnamed;

public final class NoOpCallback extends CallbackStub {
    @Override // unnamed.CallbackStub
    public final ListenerHandle findListener(String name) {
        return null;
    }

    @Override // unnamed.CallbackStub
    public final void onConfigChanged(ConfigInfo config) {
    }

    @Override // unnamed.CallbackStub
    public final void onErrorReported(ResultPayload payload, int code) {
    }

    @Override // unnamed.CallbackStub
    public final void onListenerAttached(ListenerHandle listener) {
    }

    /**
     * Although the body is empty, the method is synchronized, so a call still takes this object's
     * monitor.
     */
    @Override // unnamed.CallbackStub
    public final synchronized void onListenerDetached(ListenerHandle listener) {
    }

    @Override // unnamed.CallbackStub
    public final void onMessageReceived(ListenerHandle listener, String message) {
    }

    @Override // unnamed.CallbackStub
    public final void onReset() {
    }

    @Override // unnamed.CallbackStub
    public final void onRequestStarted(ListenerHandle listener) {
    }

    @Override // unnamed.CallbackStub
    public final void onStatusChanged(ListenerHandle listener) {
    }
}
