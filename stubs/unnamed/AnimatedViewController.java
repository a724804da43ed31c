/* Stand-in for a library internal that DispatchTask2, VisibilityAnimatorListener name; only the members they use. */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimatedViewController {
    public int animationState;
    public ValueAnimator animator;
    public int state;
    public View view;

    public void setState(int i) {
    }
}
