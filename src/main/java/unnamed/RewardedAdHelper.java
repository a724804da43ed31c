package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.silky.studio.os13.lock.R;

/** The PIN-dot and rewarded-ad helpers as the PIN screens and the lock view call them. */
public final class RewardedAdHelper {

    /** The PIN length last read, until reset. */
    public static int cachedPinLength;

    public static boolean isAdLoaded() {
        return AdRewardManager.isAdReady();
    }

    /** Shows the loaded rewarded ad; the callback (a Result) learns whether the reward came. */
    public static void showRewardedAd(Activity activity, Object callback) {
        AdRewardManager.show(activity, null, callback);
    }

    /**
     * Shows the rewarded ad for an item: an earned reward unlocks it for 24 hours; the callback (a
     * Result, or a Runnable run once the ad is over) hears of it.
     */
    public static void showRewardedAd(final Activity activity, final String itemId, final Object callback) {
        AdRewardManager.show(activity, null, new AdRewardManager.Result() {
            @Override
            public void onRewardResult(boolean earned) {
                if (earned) {
                    AdRewardManager.saveUnlock(activity, itemId);
                }
                AdRewardManager.deliver(callback, earned);
            }
        });
    }

    public static boolean isUnlocked(Context context, String itemId) {
        return AdRewardManager.isUnlocked(context, itemId);
    }

    public static int getWatchCount(Context context, String key) {
        return AdRewardManager.getWatchedCount(context, key);
    }

    public static int getPinLength(Context context) {
        if (cachedPinLength == 0) {
            cachedPinLength = AdRewardManager.getPasscodeLength(context);
        }
        return cachedPinLength;
    }

    /** Forgets the PIN length, so a changed PIN is read again. */
    public static void reset(Context context) {
        cachedPinLength = 0;
    }

    public static void showPinDots(View firstDot, int filled, int slots) {
        AdRewardManager.setDotsState(firstDot, filled, slots);
    }

    /** Sizes the keypad's dot row to the PIN, all empty. */
    public static void bindKeypad(Context context, View root) {
        showPinDots(root.findViewById(R.id.imgpass1), 0, getPinLength(context));
    }

    public static void applyEdgeToEdge(Activity activity, View content) {
        AdRewardManager.setupLayout(activity, content);
    }
}
