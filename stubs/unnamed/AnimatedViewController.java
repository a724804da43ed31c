package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AnimatedViewController {
    public int animationState;
    public ValueAnimator animator;
    public int state;
    public View view;

    public void setState(int i) {
    }
}
