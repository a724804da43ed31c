package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.silky.studio.os13.lock.R;
import com.talvelor.activites.HomeActivity;

/**
 * Kind 17: Home's banner slot for its BillingActivityHolder. When ads may load the banner goes
 * into the slot; a failed load or an ad-free state hides the slot. The other kinds hold a target
 * (and its connection) for their owners.
 */
public final class HolderWrapper implements ConsentCallback, PurchaseStateListener, NotificationEventListener {
    public final Object target;
    public final byte kind;
    public Object connection;

    public HolderWrapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void hideSlot() {
        HomeActivity activity = (HomeActivity) this.target;
        View wrapper = activity.findViewById(R.id.ad_wrapper);
        if (wrapper != null) {
            wrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onConsentReady() {
        if (this.kind != 17) {
            return;
        }
        final HomeActivity activity = (HomeActivity) this.target;
        FrameLayout container = activity.findViewById(R.id.ad_container);
        if (container == null || CommonUtils.isAdRemovedOrActive(activity)) {
            this.hideSlot();
            return;
        }
        final ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_view_container);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string._bannar));
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (shimmer != null) {
                    shimmer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                HolderWrapper.this.hideSlot();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onPurchaseStateChanged(boolean done) {
        if (this.kind == 17 && done && CommonUtils.isAdRemovedOrActive((HomeActivity) this.target)) {
            this.hideSlot();
        }
    }

    /** As the notification card's listener (kind 20): the tapped notification's intent waits on the service, so ask for the unlock. */
    @Override
    public final void onNotificationClicked() {
        if (this.target instanceof com.talvelor.views.LockScreenView) {
            ((com.talvelor.views.LockScreenView) this.target).service.toggleLockPanel();
        }
    }
}
