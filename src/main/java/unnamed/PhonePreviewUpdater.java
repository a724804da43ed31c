/*
 * Turns one float progress value into fields of a PhonePreviewView. The mode byte fixed at
 * construction picks which fields are written. setAlpha only assigns fields and returns; it draws
 * nothing itself. One updater object serves one animation step, so each mode needs its own
 * instance.
 */
package unnamed;

import android.graphics.RectF;

import com.talvelor.views.PhonePreviewView;

/**
 * Per-frame callback of the phone preview's animations: mode 7 moves the highlight from
 * cutoutStartRect to cutoutEndRect and fades the dim from lastProgress to targetScale; the other
 * modes drive the demo finger (fade in, press, hold arc, release ripple, fade out).
 */
public final class PhonePreviewUpdater implements FloatCallback {
    public final PhonePreviewView view;
    public final byte mode;

    public PhonePreviewUpdater(PhonePreviewView view, byte mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void setAlpha(float progress) {
        PhonePreviewView view = this.view;
        switch (this.mode) {
            case 7: {
                int none = PhonePreviewView.NONE;
                RectF start = view.cutoutStartRect;
                RectF end = view.cutoutEndRect;
                // Each edge of cutoutRect is interpolated on its own with the same progress, so
                // all four edges move in step through one animation.
                view.cutoutRect.set(MathUtils.interpolate(end.left, start.left, progress, start.left), MathUtils.interpolate(end.top, start.top, progress, start.top), MathUtils.interpolate(end.right, start.right, progress, start.right), MathUtils.interpolate(end.bottom, start.bottom, progress, start.bottom));
                // The dim level uses the same progress as the rectangle, so the fade and the move
                // finish together.
                view.dimAlpha = MathUtils.interpolate(view.targetScale, view.lastProgress, progress, view.lastProgress);
                return;
            }
            case 6: {
                int none = PhonePreviewView.NONE;
                view.fingerAlpha = 1.0f - progress;
                return;
            }
            case 5: {
                int none = PhonePreviewView.NONE;
                view.rippleProgress = progress;
                // The ripple grows while the finger fades: at progress 0.3 the ripple is 0.3 and
                // the alpha is 0.7.
                view.fingerAlpha = 1.0f - progress;
                return;
            }
            case 4: {
                int none = PhonePreviewView.NONE;
                view.rippleProgress = progress;
                view.fingerAlpha = 1.0f - progress;
                // Alpha and press fall together here: at progress 0.25 the ripple is 0.25, and
                // both alpha and press are 0.75.
                view.fingerPress = 1.0f - progress;
                return;
            }
            case 3: {
                int none = PhonePreviewView.NONE;
                view.holdProgress = progress;
                // The press saturates in the first third of the hold: at progress 0.2 the press is
                // 0.6, and from about 0.34 on it stays clamped at 1.0 while holdProgress keeps
                // rising.
                view.fingerPress = Math.min(1.0f, progress * 3.0f);
                return;
            }
            case 2: {
                int none = PhonePreviewView.NONE;
                view.fingerPress = progress;
                return;
            }
            case 1: {
                int none = PhonePreviewView.NONE;
                // The press is reset to zero, so the finger fades in unpressed even if an earlier
                // cycle left it pressed.
                view.fingerPress = 0.0f;
                view.fingerAlpha = progress;
                return;
            }
            case 0: {
                int none = PhonePreviewView.NONE;
                view.fingerAlpha = progress;
                return;
            }
            // Any other mode lands here, including negative values, since byte is signed. Alpha
            // and press then both track progress.
            default: {
                int none = PhonePreviewView.NONE;
                view.fingerAlpha = progress;
                view.fingerPress = progress;
                return;
            }
        }
    }
}
