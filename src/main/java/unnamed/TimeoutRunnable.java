package unnamed;

/** Kind 20: the onboarding theme load took too long; the pages stop waiting for it. */
public final class TimeoutRunnable implements Runnable {
    public final ThemeLoader loader;
    public final LoadCallback onLoaded;
    public final byte kind;

    public TimeoutRunnable(ThemeLoader loader, LoadCallback onLoaded, byte kind) {
        this.loader = loader;
        this.onLoaded = onLoaded;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.loader.finishLoading();
    }
}
