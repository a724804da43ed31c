/* Stand-in for the Mobile Ads SDK's flag set-up that ActionRunnable (kind 26) names; only the members it uses. */
package unnamed;

import android.content.Context;

public final class Config {
    /** Second switch of the background ad load; reads as its default (off). */
    public static final FeatureFlag backgroundLoadFlag = FeatureFlag.of("gads:load_on_background_thread:enabled", false);

    /** No remote flags are fetched here, so every flag keeps its default and there is nothing to load. */
    public static void init(Context context) {
    }
}
