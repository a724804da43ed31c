package unnamed;

import com.talvelor.activites.HomeActivity;

public final class DismissCallback extends AbstractCallback {
    public final HomeActivity activity;
    public final Runnable onDismiss;
    public boolean dismissed = false;

    public DismissCallback(HomeActivity activity, Runnable onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onFailed(AdShowError adError) {
        activity.adManager.currentAd = null;
        fireDismiss();
    }

    @Override
    public void onDismissed() {
        activity.adManager.currentAd = null;
        fireDismiss();
        activity.adManager.loadAd();
    }

    // Runs the dismiss action at most once.
    private void fireDismiss() {
        if (dismissed) return;
        dismissed = true;
        if (onDismiss != null) onDismiss.run();
    }
}
