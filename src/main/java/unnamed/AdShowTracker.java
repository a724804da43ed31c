package unnamed;

/** Spaces full-screen ads: none within a minute of the last one shown. */
public final class AdShowTracker {
    public static final long MIN_GAP_MILLIS = 60_000L;
    public static long lastShownAt;

    public static synchronized boolean canShow() {
        return lastShownAt == 0L || System.currentTimeMillis() - lastShownAt >= MIN_GAP_MILLIS;
    }

    public static synchronized void markShowing() {
        lastShownAt = System.currentTimeMillis();
    }
}
