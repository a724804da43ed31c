package unnamed;

import android.app.KeyguardManager;

import com.talvelor.activites.EditHelperActivity;

/** Once the keyguard is gone the lock editor's helper starts; if it stays, the helper ends without a result. */
public final class KeyguardDismissCallback extends KeyguardManager.KeyguardDismissCallback {
    public final EditHelperActivity activity;

    public KeyguardDismissCallback(EditHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissSucceeded() {
        this.activity.startHelper();
    }

    @Override
    public final void onDismissCancelled() {
        this.activity.finishWithResult(null);
    }

    @Override
    public final void onDismissError() {
        this.activity.finishWithResult(null);
    }
}
