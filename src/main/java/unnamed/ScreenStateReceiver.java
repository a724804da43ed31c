/*
 * Broadcast receiver that switches the current motion stage, reached through MotionStageHolder's
 * reference, on or off by screen state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvelor.motion.MotionStage;

/**
 * Pauses the lock screen's motion stage while the screen is off.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final byte kind;

    public ScreenStateReceiver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MotionStage stage = MotionStageHolder.stageRef != null ? MotionStageHolder.stageRef.get() : null;
        if (stage == null) return;
        // Only ACTION_SCREEN_ON activates the stage; any other received action, screen off
        // included, deactivates it.
        stage.setActive(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
    }
}
