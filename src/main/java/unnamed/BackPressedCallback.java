package unnamed;

import com.talvelor.activites.NotificationPermissionActivity;
import com.talvelor.activites.OnboardingActivity;

import android.app.Activity;

/**
 * A back-press handler of a screen (androidx OnBackPressedCallback), picked by kind: 1 leaves the
 * notification screen the way its cancel does, 4 steps the onboarding pager back a page, and the
 * others (2 old passcode, 5 permissions, 6 store) close their screen. The flag given last is kept
 * as given; a callback handles back presses while enabled, which it is from the start.
 */
public class BackPressedCallback {
    public final byte kind;
    public final Object target;
    public final boolean flag;
    public boolean enabled = true;

    public BackPressedCallback(byte kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                ((NotificationPermissionActivity) this.target).leaveToHome();
                return;
            case 4: {
                OnboardingActivity activity = (OnboardingActivity) this.target;
                int page = activity.pager.getCurrentItem();
                if (page > 0) {
                    activity.pager.setCurrentItem(page - 1);
                } else {
                    activity.finish();
                }
                return;
            }
            default:
                ((Activity) this.target).finish();
        }
    }
}
