/*
 * Static holder for one rewarded ad and one session at a time, with all state in static fields
 * shared by every caller. show() plays the preloaded ad at once or, with none loaded, starts a
 * load and waits. When that load arrives the pending show resumes, while a 10-second timeout on
 * the main-looper handler ends the session unpaid. The reward flag, set when the user earns the
 * reward, is read when the ad is dismissed, and finish() clears the session so its callback hears
 * only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.silky.studio.os13.lock.R;

/**
 * The widget store's rewarded ad: preloaded, offered only while loaded and not ad-free, shown for
 * one session at a time. The session ends with the reward (TRUE) or without it (FALSE), also when
 * no ad comes within 10 seconds.
 */
public final class RewardAds {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static RewardSession activeSession;
    public static RewardedAd loadedAd;
    public static boolean loading;
    public static boolean rewarded;
    private static boolean waiting;
    public static final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            finish(false);
        }
    };

    private RewardAds() {
    }

    public static boolean isAvailable(Context context) {
        return loadedAd != null && !CommonUtils.isAdRemovedOrActive(context);
    }

    public static void preload(Context context) {
        // A present ad or a running load makes this a no-op, so calls never start parallel
        // requests.
        if (loadedAd != null || loading) {
            return;
        }
        loading = true;
        RewardedAd.load(context.getApplicationContext(), context.getString(R.string._rewarded), new AdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loading = false;
                loadedAd = ad;
                RewardSession session = activeSession;
                // A show() that found no ad is still pending: the timeout is cancelled and the
                // same host and callback get the fresh ad.
                if (waiting && session != null) {
                    handler.removeCallbacks(pendingTask);
                    show(session.host, session.callback);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load leaves a waiting session to the 10-second timeout, which ends it
                // unpaid.
                loading = false;
            }
        });
    }

    public static void show(Activity activity, RewardCallbackAdapter callback) {
        activeSession = new RewardSession(activity, callback);
        rewarded = false;
        waiting = false;
        RewardedAd ad = loadedAd;
        if (ad == null) {
            waiting = true;
            preload(activity);
            handler.postDelayed(pendingTask, 10000L);
            return;
        }
        // The ad is taken before it is shown, as a rewarded ad plays only once; the next show()
        // needs a new load.
        loadedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal reports whether the reward listener fired during this showing.
                finish(rewarded);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                finish(false);
            }
        });
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                rewarded = true;
            }
        });
    }

    /** Ends the session once, telling its callback. */
    public static void finish(boolean paid) {
        handler.removeCallbacks(pendingTask);
        waiting = false;
        RewardSession session = activeSession;
        activeSession = null;
        if (session != null) {
            session.callback.onFinished(paid);
        }
    }
}
