/*
 * Runs when the depth wallpaper's apply step has finished and updates its preview screen. The
 * spinner hides; a failure re-enables Apply with a message, and a success closes the screen, first
 * through a loaded interstitial unless the user is pro.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.talvelor.depth.DepthPreviewActivity;

/**
 * The depth wallpaper was applied (or not). Applied: the screen closes, after the interstitial
 * when one is loaded. Not applied: Apply is offered again.
 */
public final class ApplyResultTask implements Runnable {
    public final byte kind;
    public final DepthPreviewActivity activity;
    public final boolean applied;

    public ApplyResultTask(byte kind, DepthPreviewActivity activity, boolean applied) {
        this.kind = kind;
        this.activity = activity;
        this.applied = applied;
    }

    @Override
    public void run() {
        final DepthPreviewActivity activity = this.activity;
        // Nothing is touched on a screen that is destroyed or finishing, because its views and
        // finish would act on a dead activity.
        if (activity.destroyed || activity.isFinishing()) {
            return;
        }
        activity.progressView.setVisibility(View.GONE);
        if (!this.applied) {
            activity.applyButton.setEnabled(true);
            Toast.makeText(activity, "Could not apply the wallpaper", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(activity, "Depth wallpaper applied", Toast.LENGTH_SHORT).show();
        InterstitialAd ad = activity.interstitialAd;
        if (ad == null || ProStatus.isPro(activity)) {
            activity.finish();
            return;
        }
        // The ad is taken off the activity before it is shown, so it is not shown again from that
        // field; pendingAd holds it while it is on screen.
        activity.interstitialAd = null;
        activity.pendingAd = new PendingAd(ad);
        ad.show(activity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal and failure to show end the same way: pendingAd is cleared and the
                // screen closes.
                activity.pendingAd = null;
                activity.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                activity.pendingAd = null;
                activity.finish();
            }
        });
    }
}
