package unnamed;

import android.graphics.RectF;

import com.talvelor.views.PhonePreviewView;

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
                RectF start = view.bounds;
                RectF end = view.clipBounds;
                view.cutoutRect.set(Interpolation.lerp(end.left, start.left, progress, start.left), Interpolation.lerp(end.top, start.top, progress, start.top), Interpolation.lerp(end.right, start.right, progress, start.right), Interpolation.lerp(end.bottom, start.bottom, progress, start.bottom));
                view.dimAlpha = Interpolation.lerp(view.pressScale, view.pressAlpha, progress, view.pressAlpha);
                return;
            }
            case 6: {
                int none = PhonePreviewView.NONE;
                view.ringAlpha = 1.0f - progress;
                return;
            }
            case 5: {
                int none = PhonePreviewView.NONE;
                view.rippleProgress = progress;
                view.ringAlpha = 1.0f - progress;
                return;
            }
            case 4: {
                int none = PhonePreviewView.NONE;
                view.rippleProgress = progress;
                view.ringAlpha = 1.0f - progress;
                view.ringProgress = 1.0f - progress;
                return;
            }
            case 3: {
                int none = PhonePreviewView.NONE;
                view.sweepProgress = progress;
                view.ringProgress = Math.min(1.0f, progress * 3.0f);
                return;
            }
            case 2: {
                int none = PhonePreviewView.NONE;
                view.ringProgress = progress;
                return;
            }
            case 1: {
                int none = PhonePreviewView.NONE;
                view.ringProgress = 0.0f;
                view.ringAlpha = progress;
                return;
            }
            case 0: {
                int none = PhonePreviewView.NONE;
                view.ringAlpha = progress;
                return;
            }
            default: {
                int none = PhonePreviewView.NONE;
                view.ringAlpha = progress;
                view.ringProgress = progress;
                return;
            }
        }
    }
}
