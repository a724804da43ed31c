package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.LockScreenView;
import com.silky.studio.os13.lock.R;

/**
 * The two text buttons of the lock PIN pad: kind 0 cancels back to the lock screen, kind 1 checks
 * the entered PIN against the saved one and unlocks on a match.
 */
public final class PinButtonListener implements View.OnClickListener {
    public final LockScreenView lockScreenView;
    public final MAccessibilityService service;
    public final byte kind;

    public PinButtonListener(LockScreenView lockScreenView, MAccessibilityService service, byte kind) {
        this.lockScreenView = lockScreenView;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LockScreenView lockScreenView = this.lockScreenView;
        if (this.kind == 0) {
            lockScreenView.pinInput = "";
            lockScreenView.updatePinDots("");
            this.service.revealLockScreen();
            return;
        }
        String saved = PreferenceManager.getDefaultSharedPreferences(this.service).getString("Password", "");
        if (!saved.isEmpty() && saved.equals(lockScreenView.pinInput)) {
            lockScreenView.resetPin();
            return;
        }
        // Wrong PIN: shake the dots, tell the user and start over.
        View dots = lockScreenView.rootView.findViewById(R.id.imgpass1);
        if (dots != null) dots.startAnimation(AnimationUtils.loadAnimation(this.service, R.anim.shake));
        ((TextView) lockScreenView.rootView.findViewById(R.id.txt_emergency)).setText(R.string.msg_wrong_password);
        lockScreenView.vibrate(100);
        lockScreenView.pinInput = "";
        lockScreenView.updatePinDots("");
    }
}
