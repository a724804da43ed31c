package unnamed;

import com.talvelor.views.LockScreenView;

/**
 * Callbacks of the lock screen: kind 0 re-applies the theme, kind 1 (weather tap) asks for the
 * unlock, kind 2 (torch state changed) redraws the torch highlight.
 */
public final class LockCallback implements Runnable {
    public final LockScreenView lockScreenView;
    public final byte kind;

    public LockCallback(LockScreenView lockScreenView, byte kind) {
        this.lockScreenView = lockScreenView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.lockScreenView.refreshTheme();
                return;
            case 1:
                this.lockScreenView.service.toggleLockPanel();
                return;
            default:
                this.lockScreenView.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LockCallback.this.lockScreenView.updateShortcutForeground();
                    }
                });
        }
    }
}
