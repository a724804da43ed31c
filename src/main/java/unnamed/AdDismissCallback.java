/*
 * Full-screen content callback for an app-open ad; dismissal and failure to show run the same
 * cleanup.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.talvelor.application.LauncherApp;

/**
 * The end of an app-open ad: the used ad is dropped, the listener told, and the next one loaded.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ImageDecoder2 listener;
    public final Activity activity;

    public AdDismissCallback(AppOpenAdManager manager, ImageDecoder2 listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Clears the app-wide showing flag and the manager's ad so the spent ad is not shown again,
     * tells the listener, then preloads a new ad with the activity or, when that is null, the
     * manager's app.
     */
    public final void finish() {
        LauncherApp.adShowing = false;
        this.manager.appOpenAd = null;
        if (this.listener != null) {
            this.listener.onShowAdComplete();
        }
        this.manager.loadAd(this.activity != null ? this.activity : this.manager.app);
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
