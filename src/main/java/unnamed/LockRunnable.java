package unnamed;

import com.talvelor.services.MAccessibilityService;

/**
 * Posted work of the service: kind 0 builds the overlay window once the service is connected,
 * kind 1 hides the panel, kind 2 shows the lock screen.
 */
public final class LockRunnable implements Runnable {
    public final MAccessibilityService service;
    public final byte kind;

    public LockRunnable(MAccessibilityService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MAccessibilityService service = this.service;
        // The service may have been destroyed while this was waiting on the handler.
        if (service.destroyed) return;
        switch (this.kind) {
            case 0:
                service.initStatusBarWindow();
                return;
            case 1:
                if (service.rootView != null) service.setPanelVisible(false);
                return;
            default:
                if (service.rootView != null) service.setPanelVisible(true);
        }
    }
}
