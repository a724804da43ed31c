package unnamed;

import android.view.Choreographer;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FrameCallbackRunner implements Choreographer.FrameCallback {
    public FrameCallbackRunner() {
    }

    public FrameCallbackRunner(DispatchRunnable dispatchRunnable) {
    }

    public void doFrame(long j) {
    }
}
