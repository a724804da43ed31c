/*
 * A Runnable whose kind picks the job. Kind 0 deletes old notification channels on the app, and
 * kind 1 starts the ads SDK when ads are not removed and initialization is allowed. Any other kind
 * toggles the torch through a CameraManager target. The target's type must match the kind, since
 * each branch casts it.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.talvelor.application.LauncherApp;

/**
 * Work off the main thread: kind 0 removes the old notification channels, kind 1 starts the ads
 * SDK when consent allows (LauncherApp); kind 28 switches the torch (the lock screen's action).
 */
public final class BackgroundTask implements Runnable {
    /**
     * Static, so every instance shares the torch state this class last set; it is not read back
     * from the camera.
     */
    public static boolean torchOn;

    public final Object target;
    public final byte kind;

    public BackgroundTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((LauncherApp) this.target).deleteOldNotificationChannels();
                return;
            case 1: {
                LauncherApp app = (LauncherApp) this.target;
                if (!CommonUtils.isAdRemovedOrActive(app) && ActivityUtil.canInitialize(app)) {
                    ActivityUtil.initialize(app);
                    app.adsInitialized = true;
                }
                return;
            }
            default: {
                CameraManager cameras = (CameraManager) this.target;
                try {
                    // Only the first camera that reports a flash unit is switched; if there is
                    // none, nothing changes.
                    for (String id : cameras.getCameraIdList()) {
                        Boolean flash = cameras.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        if (flash != null && flash) {
                            torchOn = !torchOn;
                            cameras.setTorchMode(id, torchOn);
                            return;
                        }
                    }
                } catch (CameraAccessException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
