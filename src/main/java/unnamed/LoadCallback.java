package unnamed;

/**
 * The onboarding theme load: kind 10 takes the store's JSON (or a failure) for the loader and then
 * runs the next callback; kind 9 is that next callback, which has the pages bound again.
 */
public final class LoadCallback implements Runnable, ResponseListener {
    public final ThemeLoader loader;
    public final Object next;
    public final byte kind;

    public LoadCallback(ThemeLoader loader, Object next, byte kind) {
        this.loader = loader;
        this.next = next;
        this.kind = kind;
        if (kind == 9) {
            loader.callback = this;
        }
    }

    @Override
    public final void onResponse(Object response) {
        this.loader.onThemesJson(String.valueOf(response));
    }

    @Override
    public final void onError(Throwable error) {
        this.loader.finishLoading();
    }

    public final void onFailed(Throwable error) {
        this.onError(error);
    }

    @Override
    public final void run() {
        if (this.kind == 9 && this.next instanceof PermissionResultCallback && !this.loader.destroyed) {
            ((PermissionResultCallback) this.next).refreshPreviews();
        }
    }
}
