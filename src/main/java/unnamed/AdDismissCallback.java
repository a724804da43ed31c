package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.talvelor.application.LauncherApp;

/**
 * The end of a full-screen ad. With an action (Home's interstitial) the action runs once the ad is
 * gone or failed to show. With the app-open manager, the used ad is dropped and the next one
 * loaded.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final Object owner;
    public final Runnable action;
    public final ImageDecoder2 listener;
    public final Activity activity;

    public AdDismissCallback(Object owner, Runnable action) {
        this.owner = owner;
        this.action = action;
        this.listener = null;
        this.activity = null;
    }

    public AdDismissCallback(AppOpenAdManager manager, ImageDecoder2 listener, Activity activity) {
        this.owner = manager;
        this.action = null;
        this.listener = listener;
        this.activity = activity;
    }

    public final void finish() {
        LauncherApp.adShowing = false;
        if (this.owner instanceof AppOpenAdManager) {
            AppOpenAdManager manager = (AppOpenAdManager) this.owner;
            manager.appOpenAd = null;
            if (this.listener != null) {
                this.listener.onShowAdComplete();
            }
            manager.loadAd(this.activity != null ? this.activity : manager.app);
        } else if (this.action != null) {
            this.action.run();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.finish();
    }
}
