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

    public static ColorValueCallback current() {
        return null;
    }
}
