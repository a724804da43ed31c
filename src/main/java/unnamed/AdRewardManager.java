package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.silky.studio.os13.lock.R;

/**
 * The rewarded ad and what it unlocks. One ad is kept loaded; an unlock (a theme, font or
 * ringtone for 24 hours, or a count of watched ads toward a feature) is written only when the ad
 * reports the reward. Also the PIN-dot helpers of the passcode screens.
 */
public final class AdRewardManager {

    /** Told at the end of a shown ad whether the reward was earned. */
    public interface Result {
        void onRewardResult(boolean earned);
    }

    public static final String PREFS = "rewarded_unlock";
    public static final long UNLOCK_MILLIS = 24L * 60 * 60 * 1000;
    /** Earned rewards that unlock an item for UNLOCK_MILLIS. */
    public static final int ADS_PER_UNLOCK = 2;
    public static final String FREE_THEME = "Simple OS Lock Screen";

    public static LoadedRewardAd loadedAd;
    public static boolean isLoading;

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Loads one rewarded ad unless one is loaded or loading; onDone runs when the load ends. */
    public static void load(Context context, final Runnable onDone) {
        if (loadedAd != null || isLoading || CommonUtils.isAdRemovedOrActive(context)) {
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        isLoading = true;
        RewardedAd.load(context, context.getString(R.string._rewarded), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                isLoading = false;
                loadedAd = new LoadedRewardAd(ad);
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }

    /** On each return to Home a rewarded ad is kept ready while ads are shown. */
    public static void update(Activity activity) {
        if (ActivityUtil.canRequestAds(activity)) {
            load(activity, null);
        }
    }

    public static boolean isAdReady() {
        return loadedAd != null;
    }

    public static boolean isReady() {
        return isAdReady();
    }

    /** Whether rewarded videos can be had at all: one is loaded or loading, or the ads SDK is up. */
    public static boolean hasRewardedVideo() {
        return loadedAd != null || isLoading || ActivityUtil.ready;
    }

    /**
     * Shows the loaded ad. Each earned reward counts toward the key, and the second unlocks the
     * key's item for 24 hours; a reward listener given as the callback hears the reward, a Result
     * learns at the end whether it came. Without a loaded ad it is told false at once.
     */
    public static void show(final Activity activity, final String key, final Object callback) {
        final LoadedRewardAd ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            deliver(callback, false);
            load(activity, null);
            return;
        }
        final boolean[] earned = {false};
        ad.callbacks.listener = new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                deliver(callback, earned[0]);
                load(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                deliver(callback, false);
                load(activity, null);
            }
        };
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                earned[0] = true;
                if (key != null) {
                    int watched = getWatchedCount(activity, key) + 1;
                    if (watched >= ADS_PER_UNLOCK) {
                        prefs(activity).edit().remove("watched_" + key).apply();
                        saveUnlock(activity, key);
                    } else {
                        prefs(activity).edit().putInt("watched_" + key, watched).apply();
                    }
                }
                if (callback instanceof OnUserEarnedRewardListener) {
                    ((OnUserEarnedRewardListener) callback).onUserEarnedReward(reward);
                }
            }
        });
    }

    /** The premium dialog's ad: a rewarded ad is made ready, then the callback (a Runnable) runs. */
    public static void showRewardedAd(Activity activity, Object callback) {
        load(activity, callback instanceof Runnable ? (Runnable) callback : null);
    }

    /** A Result hears whether the reward came; a Runnable runs once the ad is over. */
    public static void deliver(Object callback, boolean earned) {
        if (callback instanceof Result) {
            ((Result) callback).onRewardResult(earned);
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }

    public static int getWatchedCount(Context context, String key) {
        return prefs(context).getInt("watched_" + key, 0);
    }

    /** Unlocks an item for 24 hours; only a reward reaches this. */
    public static void saveUnlock(Context context, String id) {
        if (id != null) {
            prefs(context).edit().putLong("until_" + id, System.currentTimeMillis() + UNLOCK_MILLIS).apply();
        }
    }

    public static boolean isUnlocked(Context context, String id) {
        return id != null && prefs(context).getLong("until_" + id, 0L) > System.currentTimeMillis();
    }

    public static boolean isThemeUnlocked(Context context, String themeId) {
        return isUnlocked(context, themeId);
    }

    public static boolean isRewardedUnlocked(Context context, String themeId) {
        return isUnlocked(context, themeId);
    }

    /** The id of the theme last applied. */
    public static void saveThemeId(Context context, String themeId) {
        prefs(context).edit().putString("applied_theme_id", themeId).apply();
    }

    /** The free theme that the store lists first. */
    public static void prepareTheme(Context context, com.talvelor.entity.ThemeData theme, Runnable onDone) {
        if (context != null && theme != null) {
            prefs(context).edit().putString("free_theme_name", theme.getName()).apply();
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    public static boolean isDefaultTheme(Context context, String name) {
        String free = context == null ? FREE_THEME : prefs(context).getString("free_theme_name", FREE_THEME);
        return name != null && (FREE_THEME.equalsIgnoreCase(name) || name.equalsIgnoreCase(free));
    }

    /** The stored PIN's length, 4 while none is set. */
    public static int getPasscodeLength(Context context) {
        String pin = PrefsProvider.get(context).getString("Password", "");
        return pin.isEmpty() ? 4 : pin.length();
    }

    /**
     * Shows slots dots in the row of the first one, the first filled of them drawn full. Rows made
     * for four get extra dots like the first for longer PINs.
     */
    public static void setDotsState(View firstDot, int filled, int slots) {
        if (firstDot == null || !(firstDot.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup row = (ViewGroup) firstDot.getParent();
        Context context = firstDot.getContext();
        while (row.getChildCount() < slots) {
            ImageView extra = new ImageView(context);
            row.addView(extra, new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) firstDot.getLayoutParams()));
        }
        Drawable full = context.getDrawable(R.drawable.feelpass);
        Drawable empty = context.getDrawable(R.drawable.openpass);
        for (int i = 0; i < row.getChildCount(); i++) {
            View dot = row.getChildAt(i);
            dot.setVisibility(i < slots ? View.VISIBLE : View.GONE);
            if (dot instanceof ImageView) {
                ((ImageView) dot).setImageDrawable(i < filled ? full : empty);
            }
        }
    }

    /** Pads the screen's content clear of the system bars. */
    public static void setupLayout(Activity activity, View content) {
        if (content == null) {
            return;
        }
        content.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                if (Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
                    v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                } else {
                    v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                }
                return insets;
            }
        });
        content.requestApplyInsets();
    }
}
