/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.animation.ValueAnimator;
import java.util.ArrayList;

public class FrameAnimationScheduler {
    public ArrayList animations;
    public ObjectBox callbackProvider;
    public DispatchRunnable frameRunnable;
    public ValueAnimator frameTimer;
    public boolean listDirty;
    public ObjectBox ownerRef;
    public KeyValueMap startDelays;

    /** The shared scheduler of this thread's spring animations. */
    public static final FrameAnimationScheduler shared = new FrameAnimationScheduler();
    /** The system animator duration scale; 0 makes animations end at once. */
    public float durationScale = 1.0f;

    public static FrameAnimationScheduler current() {
        return shared;
    }
}
