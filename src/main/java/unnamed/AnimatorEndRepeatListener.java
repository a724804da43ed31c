/*
 * Reacts to animator events according to its mode: mode 1 cleans up the host when the animation
 * ends and then notifies the host's listener with the target, mode 0 advances the host's repeat
 * index on each repeat, and every other case only defers to the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndRepeatListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final AnimatorHost host;

    public AnimatorEndRepeatListener(AnimatorHost host, byte mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1: {
                super.onAnimationEnd(animator);
                AnimatorHost host = this.host;
                // Cleanup runs before the listener is called; the listener is optional and is
                // skipped when null.
                host.cleanup();
                CompletionCallback listener = host.listener;
                if (listener != null) {
                    listener.onComplete((AnimatorTarget) host.target);
                }
                return;
            }
            default: {
                super.onAnimationEnd(animator);
                return;
            }
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0: {
                super.onAnimationRepeat(animator);
                AnimatorHost host = this.host;
                // Moves the index forward by STEPS.length and wraps at the number of config
                // values, so with 2 steps and 5 values an index of 4 becomes 1.
                host.repeatIndex = (host.repeatIndex + AnimatorHost.STEPS.length) % host.config.values.length;
                return;
            }
            default: {
                super.onAnimationRepeat(animator);
                return;
            }
        }
    }
}
