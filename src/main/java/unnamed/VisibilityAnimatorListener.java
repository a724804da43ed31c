/*
 * An animator listener with three behaviours chosen by a mode byte, all sharing one canceled flag.
 * Mode 0 shows or hides a View depending on the flag passed to its constructor. Mode 1 sets an
 * AnimatedViewController's state from the animator's final value. Mode 2 shows a
 * ScrollingTabContainerView at start, and again at end unless canceled. Cancellation sets the flag
 * only in modes 1 and 2.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final Object target;
    public boolean canceled;

    /**
     * In mode 0 the flag comes from the caller, and no callback changes it. True shows the view at
     * start and leaves it at end, while false hides it at end.
     */
    public VisibilityAnimatorListener(View view, boolean z) {
        this.mode = (byte) 0;
        this.canceled = z;
        this.target = view;
    }

    /**
     * Starts with the flag cleared. The target's type must match the mode, such as an
     * AnimatedViewController for mode 1, because each callback casts it.
     */
    public VisibilityAnimatorListener(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
        this.canceled = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                // Recorded so that onAnimationEnd, which still runs after a cancel, skips its
                // normal end action.
                this.canceled = true;
                break;
            case 2:
                this.canceled = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                if (!this.canceled) {
                    ((View) obj).setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            case 1:
                unnamed.AnimatedViewController animatedViewController = (unnamed.AnimatedViewController) obj;
                if (this.canceled) {
                    // A canceled run only clears the flag, so the next end on this listener acts
                    // normally.
                    this.canceled = false;
                } else if (((Float) animatedViewController.animator.getAnimatedValue()).floatValue() == 0.0f) {
                    animatedViewController.animationState = 0;
                    animatedViewController.setState(0);
                } else {
                    animatedViewController.animationState = 2;
                    animatedViewController.view.invalidate();
                }
                break;
            default:
                if (!this.canceled) {
                    ((ScrollingTabContainerView) obj).setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                if (this.canceled) {
                    ((View) obj).setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 2:
                ((ScrollingTabContainerView) obj).setVisibility(View.VISIBLE);
                // Clearing the flag lets a restarted animation reach its end action after an
                // earlier cancel.
                this.canceled = false;
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
