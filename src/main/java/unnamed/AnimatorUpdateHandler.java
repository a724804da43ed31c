/*
 * Drives view properties from a ValueAnimator's Float value in one of two modes fixed at
 * construction. Mode 0 holds a View array and an ErrorReporter whose type picks the property to
 * set on every view. Mode 1 holds a PatternLockView and a CellState: it stores each value in the
 * cell and then asks the lock view to redraw. The two Object fields change meaning with the mode,
 * so onAnimationUpdate casts them back according to it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final Object targets;
    public final Object state;

    public static AnimatorUpdateHandler forTranslationY(View... views) {
        // Type 21 selects the setTranslationY branch in mode 0.
        return new AnimatorUpdateHandler(new ErrorReporter((byte) 21), views);
    }

    public static AnimatorUpdateHandler forAlpha(View... views) {
        // Type 23 matches no explicit branch, so it reaches the alpha branch.
        return new AnimatorUpdateHandler(new ErrorReporter((byte) 23), views);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte mode = this.mode;
        Object state = this.state;
        Object targets = this.targets;
        // The animated value must be a Float in both modes, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                for (View view : (View[]) targets) {
                    int type = ((ErrorReporter) state).type;
                    if (type == 20) {
                        view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    } else if (type == 21) {
                        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    } else if (type == 22) {
                        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        view.setScaleX(floatValue);
                        view.setScaleY(floatValue);
                    } else {
                        // Any type other than 20, 21 or 22 lands here, for example 23 from
                        // forAlpha.
                        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    }
                }
                return;
            default:
                CellState cellState = (CellState) state;
                // invalidate is called after the cell's value changes so the lock view redraws
                // with it.
                cellState.animatedValue = (Float) valueAnimator.getAnimatedValue();
                ((PatternLockView) targets).invalidate();
                return;
        }
    }

    public AnimatorUpdateHandler(ErrorReporter errorReporter, View[] views) {
        this.mode = (byte) 0;
        this.state = errorReporter;
        this.targets = views;
    }

    public AnimatorUpdateHandler(PatternLockView patternLockView, CellState cellState) {
        this.mode = (byte) 1;
        this.targets = patternLockView;
        this.state = cellState;
    }
}
