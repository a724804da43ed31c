/* Stand-in for com.google.android.gms.ads.appopen.AppOpenAd as the app keeps it: a loaded ad,
 * shown once, whose full-screen events go to the callback the caller sets. */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdWrapper {
    public final AppOpenAd ad;
    public final Callbacks callbacks = new Callbacks();

    public AppOpenAdWrapper(AppOpenAd ad) {
        this.ad = ad;
    }

    public void show(Activity activity) {
        this.ad.setFullScreenContentCallback(this.callbacks);
        this.ad.show(activity);
    }

    /**
     * Hands each full-screen event to the callbacks set on it: a FullScreenContentCallback as is, an
     * app callback of the BitOps kind (runLoaded when shown, runOpened when dismissed, runClosed
     * when it failed to show), a Runnable when dismissed or failed.
     */
    public static class Callbacks extends FullScreenContentCallback {
        public Object dismissCallback;
        public Object listener;

        @Override
        public void onAdShowedFullScreenContent() {
            for (Object target : new Object[]{this.dismissCallback, this.listener}) {
                if (target instanceof FullScreenContentCallback) {
                    ((FullScreenContentCallback) target).onAdShowedFullScreenContent();
                } else if (target instanceof BitOps) {
                    ((BitOps) target).runLoaded();
                }
            }
        }

        @Override
        public void onAdImpression() {
            for (Object target : new Object[]{this.dismissCallback, this.listener}) {
                if (target instanceof FullScreenContentCallback) {
                    ((FullScreenContentCallback) target).onAdImpression();
                }
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            for (Object target : new Object[]{this.dismissCallback, this.listener}) {
                if (target instanceof FullScreenContentCallback) {
                    ((FullScreenContentCallback) target).onAdDismissedFullScreenContent();
                } else if (target instanceof BitOps) {
                    ((BitOps) target).runOpened();
                } else if (target instanceof Runnable) {
                    ((Runnable) target).run();
                }
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            for (Object target : new Object[]{this.dismissCallback, this.listener}) {
                if (target instanceof FullScreenContentCallback) {
                    ((FullScreenContentCallback) target).onAdFailedToShowFullScreenContent(error);
                } else if (target instanceof BitOps) {
                    ((BitOps) target).runClosed(new AdFailure(error.getCode(), error.getMessage(), error.getDomain(), null, null));
                } else if (target instanceof Runnable) {
                    ((Runnable) target).run();
                }
            }
        }
    }
}
