/*
 * The constructor picks the first camera that reports a flash unit and registers for torch changes
 * on the main looper. System torch events for that camera and calls to setOn both update isOn and
 * run the callback. toggle flips from the last known state, and release switches the torch off and
 * unregisters.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The torch behind a lock-screen shortcut. It follows the system torch state, so a torch
 * switched elsewhere shows correctly, and tells the lock screen through the callback.
 */
public final class TorchController extends CameraManager.TorchCallback {
    public final Context context;
    public final Runnable callback;
    public final CameraManager cameraManager;
    public String cameraId;
    public volatile boolean isOn;

    public TorchController(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Without a camera service, cameraId stays null, so setOn returns early and never runs the
        // callback.
        if (this.cameraManager == null) return;
        try {
            for (String id : this.cameraManager.getCameraIdList()) {
                Boolean flash = this.cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    this.cameraId = id;
                    break;
                }
            }
            // Registration happens even when no flash camera was found; every event is then
            // ignored, because cameraId is null.
            this.cameraManager.registerTorchCallback(this, new Handler(Looper.getMainLooper()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTorchModeChanged(String id, boolean enabled) {
        // Events for other cameras are ignored.
        if (!id.equals(this.cameraId)) return;
        this.isOn = enabled;
        this.callback.run();
    }

    public final void setOn(boolean on) {
        if (this.cameraManager == null || this.cameraId == null) return;
        try {
            this.cameraManager.setTorchMode(this.cameraId, on);
            // isOn changes only when setTorchMode did not throw. The callback runs either way, so
            // the lock screen re-reads the state after a failure too.
            this.isOn = on;
        } catch (CameraAccessException | RuntimeException e) {
            e.printStackTrace();
        }
        this.callback.run();
    }

    public final void toggle() {
        setOn(!this.isOn);
    }

    /** Turns the torch off and stops following it; the service calls this when it ends. */
    public final void release() {
        if (this.isOn) setOn(false);
        // After unregistering, later system torch changes no longer reach the callback.
        if (this.cameraManager != null) this.cameraManager.unregisterTorchCallback(this);
    }
}
