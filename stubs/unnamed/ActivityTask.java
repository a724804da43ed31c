package unnamed;

import com.talvelor.depth.DepthEditActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ActivityTask implements Runnable {
    public ActivityTask() {
    }

    public ActivityTask(DepthEditActivity depthEditActivity, byte b) {
    }
}
