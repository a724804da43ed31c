package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.talvelor.activites.IntroActivity;

/**
 * The Home tab's enable toggle. Changes made from code (ignoreToggleChange) are skipped. On: with
 * the accessibility service off, the intro opens and pendingEnable finishes the job on resume;
 * otherwise onToggleRequested enables at once. Off: gestures and the lock screen are switched off.
 */
public final class CheckedChangeSwitch implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final HomeFragment host;

    public CheckedChangeSwitch(HomeFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        HomeFragment fragment = this.host;
        if (fragment.ignoreToggleChange) {
            return;
        }
        if (checked) {
            if (!AppUtils.isAccessibilityServiceEnabled(fragment.context)) {
                fragment.pendingEnable = true;
                fragment.startIntent(new Intent(fragment.context, IntroActivity.class));
                return;
            }
            fragment.onToggleRequested();
            return;
        }
        AppUtils.setGestureControl(fragment.context, false);
        LockSettings.setLockscreenEnabled(fragment.context, false);
        fragment.refreshSummaries();
    }
}
