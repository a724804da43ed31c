/*
 * loadAd starts at most one load at a time, and none while an ad is held or ads are removed. A
 * successful load wraps the ad and records its load time. A failed load only clears the loading
 * flag so a later call can try again.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.silky.studio.os13.lock.R;
import com.talvelor.application.LauncherApp;

import java.util.Date;

/** Keeps one app-open ad loaded for LauncherApp to show when the user comes back. */
public final class AppOpenAdManager {
    public final LauncherApp app;
    public AppOpenAdWrapper appOpenAd;
    public long loadTime;
    public boolean isLoading;

    public AppOpenAdManager(LauncherApp app) {
        this.app = app;
    }

    public final void loadAd(Context context) {
        // A held ad blocks new loads until appOpenAd is set back to null.
        if (this.isLoading || this.appOpenAd != null || CommonUtils.isAdRemovedOrActive(context)) {
            return;
        }
        this.isLoading = true;
        AppOpenAd.load(context, context.getString(R.string.ads_appOpen), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenAdManager.this.isLoading = false;
                AppOpenAdManager.this.appOpenAd = new AppOpenAdWrapper(ad);
                // Wall-clock milliseconds at the moment the ad arrived.
                AppOpenAdManager.this.loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AppOpenAdManager.this.isLoading = false;
            }
        });
    }
}
