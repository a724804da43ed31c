/*
 * Records string keys into one Bundle as int codes: 1 for a flag, 2 for an alternate, 3 for a
 * pair. The lifecycle and event-name callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;

public final class BundleAnalyticsListener implements AnalyticsListener {
    public final Bundle bundle = new Bundle();

    @Override
    public final void onEventNamed(String str) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    /**
     * The recording methods lock this listener, and a later record for the same key overwrites the
     * earlier code.
     */
    @Override
    public final synchronized void recordFlag(String str) {
        this.bundle.putInt(str, 1);
    }

    @Override
    public final synchronized void recordPair(String str, String str2) {
        // Only the first string becomes the key, and the second argument is not stored.
        this.bundle.putInt(str, 3);
    }

    @Override
    public final synchronized void recordAlternate(String str) {
        this.bundle.putInt(str, 2);
    }
}
