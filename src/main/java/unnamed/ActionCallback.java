package unnamed;

import android.content.Intent;

import com.talvelor.activites.CustomizeLockActivity;
import com.talvelor.activites.SecurityOptionsActivity;

/**
 * Runs a Settings row's action once HomeActivity's interstitial, if any, is done. Kind 12 opens
 * SecurityOptionsActivity and kind 13 CustomizeLockActivity; these rows are their only starters.
 */
public final class ActionCallback implements Runnable {
    public final byte kind;
    public final Object target;

    public ActionCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SettingsFragment host = ((SettingsClickListener) this.target).host;
        switch (this.kind) {
            case 12:
                host.startIntent(new Intent(host.activity, SecurityOptionsActivity.class));
                return;
            default:
                host.startIntent(new Intent(host.activity, CustomizeLockActivity.class));
                return;
        }
    }
}
