package unnamed;

import com.talvelor.motion.MotionStage;

import java.lang.ref.WeakReference;

/**
 * The lock screen's motion stage, for the screen on/off receiver.
 */
public final class MotionStageHolder {
    public static WeakReference<MotionStage> stageRef;
    public static boolean receiverRegistered;
}
