/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.view.Choreographer;

public class FrameCallbackRunner implements Choreographer.FrameCallback {
    public FrameCallbackRunner(DispatchRunnable dispatchRunnable) {
    }

    public void doFrame(long j) {
    }
}
