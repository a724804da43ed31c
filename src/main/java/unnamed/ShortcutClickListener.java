package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.LockScreenView;

/**
 * The lock-screen shortcuts: kind 0 the left one (phone by default), kind 1 the right one (camera
 * by default), kind 2 the emergency call text. A torch side switches the torch in place; an app
 * opens once the user has unlocked.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final LockScreenView lockScreenView;
    public final MAccessibilityService service;
    public final byte kind;

    public ShortcutClickListener(LockScreenView lockScreenView, MAccessibilityService service, byte kind) {
        this.lockScreenView = lockScreenView;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MAccessibilityService service = this.service;
        if (this.kind == 2) {
            try {
                service.startActivity(new Intent("com.android.phone.EmergencyDialer.DIAL").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                service.setPanelVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        int side = this.kind;
        boolean themeTorch = side == 0 ? this.lockScreenView.torchLeft : this.lockScreenView.torchRight;
        ShortcutAction action = EditPrefs.getShortcut(service, side);
        if (themeTorch || action == ShortcutAction.TORCH) {
            this.lockScreenView.getTorchHelper().toggle();
            return;
        }
        if (action == null) action = side == 0 ? ShortcutAction.PHONE : ShortcutAction.CAMERA;
        Intent intent = action.createIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.pendingUnlockIntent = PendingIntent.getActivity(service, side, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        service.toggleLockPanel();
    }
}
