package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.talvelor.views.PhonePreviewView;

/**
 * A finished phone-preview animation leaves the running list and starts its follow-up. A
 * cancelled one (a new step began) does not.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final PhonePreviewView view;
    public final ValueAnimator animator;
    public final Runnable onEnd;
    public boolean cancelled;

    public AnimatorEndListener(PhonePreviewView view, ValueAnimator animator, Runnable onEnd) {
        this.view = view;
        this.animator = animator;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.view.animators.remove(this.animator);
        if (!this.cancelled && this.onEnd != null) this.onEnd.run();
    }
}
