package unnamed;

import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.silky.studio.os13.lock.R;
import com.talvelor.activites.ChangeWallpaperActivity;

/**
 * A screen's purchase answers: an acknowledged purchase (Home), and for the wallpaper settings
 * screen the premium crown follows the ad-free state once purchases were checked.
 */
public final class DialogPurchaseCallback implements AcknowledgePurchaseResponseListener, PurchaseStateListener, NotificationEventListener {
    public final Object target;
    public Object listener;
    public Object result;

    public DialogPurchaseCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        this.result = billingResult;
    }

    @Override
    public final void onPurchaseStateChanged(boolean done) {
        if (done && this.target instanceof ChangeWallpaperActivity) {
            ChangeWallpaperActivity activity = (ChangeWallpaperActivity) this.target;
            View crown = activity.findViewById(R.id.iv_premium_auto_change);
            if (crown != null) {
                crown.setVisibility(CommonUtils.isAdRemovedOrActive(activity) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** As the lock screen's notification list listener: the tapped notification's intent waits on the service, so ask for the unlock. */
    @Override
    public final void onNotificationClicked() {
        if (this.target instanceof com.talvelor.views.LockScreenView) {
            ((com.talvelor.views.LockScreenView) this.target).service.toggleLockPanel();
        }
    }
}
