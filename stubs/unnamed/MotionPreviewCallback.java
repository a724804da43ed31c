/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import com.talvelor.motion.MotionPreviewActivity;

public class MotionPreviewCallback {
    public MotionPreviewActivity activity;
}
