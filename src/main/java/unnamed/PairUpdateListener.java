package unnamed;

import android.animation.ValueAnimator;

import com.talvelor.views.PhonePreviewView;

import java.util.ArrayList;

/**
 * Per-frame updates of two animations: kind 2 hands the phone preview's value to its callback
 * and redraws; kind 4 fades the scattered lock-screen views back in at their resting place.
 */
public final class PairUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairUpdateListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        if (this.kind == 2) {
            ((FloatCallback) this.second).setAlpha(value);
            ((PhonePreviewView) this.first).invalidate();
            return;
        }
        ArrayList followers = (ArrayList) this.first;
        for (int i = 0; i < followers.size(); i++) {
            ((ViewSlideState) followers.get(i)).apply(0f, value);
        }
        if (this.second != null) ((ScatterDistanceProvider) this.second).onScatter(0f, value);
    }
}
