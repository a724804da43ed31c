package unnamed;

/** Caps Home's interstitials: one per two minutes, and never right after another full-screen ad. */
public final class AdFrequency {
    public static final long GAP_MILLIS = 120_000L;
    public static long lastShownAt;

    public static synchronized boolean canShow() {
        return (lastShownAt == 0L || System.currentTimeMillis() - lastShownAt >= GAP_MILLIS) && AdShowTracker.canShow();
    }

    public static synchronized void recordShown() {
        lastShownAt = System.currentTimeMillis();
        AdShowTracker.markShowing();
    }
}
