/* Test hook and shared plumbing of the Mobile Ads stand-in. Every ad load ends in the no-fill error,
 * posted on the main looper, unless a test has called fillNextLoad(); then that one load delivers. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class TestAdFill {

    public static final int ERROR_CODE_NO_FILL = 3;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static int fills;

    private TestAdFill() {}

    /** Called by a test only: the next ad load (of any format) delivers an ad. */
    public static synchronized void fillNextLoad() {
        fills++;
    }

    /** True once per fillNextLoad; the loaders ask it. */
    public static synchronized boolean takeFill() {
        if (fills == 0) {
            return false;
        }
        fills--;
        return true;
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Runs a filled full-screen ad's callbacks in order on the main looper: shown, impression,
     * the reward (rewarded ads only, may be null), dismissed.
     */
    public static void playFullScreen(final FullScreenContentCallback callback, final Runnable reward) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                if (reward != null) {
                    reward.run();
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    /** A full-screen ad shows once; a second show fails. */
    public static void failShow(final FullScreenContentCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(0, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            }
        });
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
