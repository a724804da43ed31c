package unnamed;

import com.talvelor.motion.MotionPreviewActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MotionApplyResultTask implements Runnable {
    public MotionApplyResultTask() {
    }

    public MotionApplyResultTask(MotionPreviewActivity motionPreviewActivity, boolean z, int i, MotionItem motionItem) {
    }
}
