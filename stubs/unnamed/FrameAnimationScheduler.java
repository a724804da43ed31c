package unnamed;

import android.animation.ValueAnimator;
import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FrameAnimationScheduler {
    public ArrayList animations;
    public ObjectBox callbackProvider;
    public DispatchRunnable frameRunnable;
    public ValueAnimator frameTimer;
    public boolean listDirty;
    public ObjectBox ownerRef;
    public KeyValueMap startDelays;

    public static ColorValueCallback current() {
        return null;
    }
}
