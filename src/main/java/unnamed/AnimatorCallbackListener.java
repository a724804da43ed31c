package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.talvelor.views.UnlockScatter;

/**
 * The end of a scatter animation: the scatter lets go of it and the end callback, if any, runs.
 * A cancelled animation runs no callback.
 */
public final class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final UnlockScatter scatter;
    public final Runnable onEnd;
    public final byte kind;
    public boolean cancelled;

    public AnimatorCallbackListener(UnlockScatter scatter, Runnable onEnd, byte kind, boolean cancelled) {
        this.scatter = scatter;
        this.onEnd = onEnd;
        this.kind = kind;
        this.cancelled = cancelled;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.scatter.animator == animation) this.scatter.animator = null;
        if (!this.cancelled && this.onEnd != null) this.onEnd.run();
    }
}
