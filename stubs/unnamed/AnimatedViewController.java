package unnamed;

import android.animation.ValueAnimator;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AnimatedViewController {
    public Object animationState;
    public ValueAnimator animator;
    public int state;
    public Object view;

    public void setState(int i) {
    }
}
