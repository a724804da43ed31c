package unnamed;

import com.talvelor.motion.MotionPreviewActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PreviewTask implements Runnable {
    public PreviewTask() {
    }

    public PreviewTask(MotionPreviewActivity motionPreviewActivity, byte b) {
    }
}
