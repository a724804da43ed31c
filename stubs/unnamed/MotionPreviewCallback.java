/* The app's own download callback of the motion preview (its activity), as ActionRunnable kind 0
 * reads it. Nothing in the build constructs kind 0 (the preview's download answers through
 * TaskRunner2 kind 6), so nothing reaches it. */
package unnamed;

import com.talvelor.motion.MotionPreviewActivity;

public class MotionPreviewCallback {
    public MotionPreviewActivity activity;
}
