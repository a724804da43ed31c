package unnamed;

import com.talvelor.views.PhonePreviewView;

/**
 * The demo finger's swipe up (run through ActionRunnable kind 6): it fades in low on the preview,
 * moves up with its trail below it, then fades out. Each phase starts when the previous animation
 * ends; a new step cancels the chain.
 */
public final class SwipeGesture implements Runnable, FloatCallback {
    public final PhonePreviewView view;
    public final float x;
    public int phase;

    public SwipeGesture(PhonePreviewView view, float x) {
        this.view = view;
        this.x = x;
    }

    @Override
    public final void run() {
        PhonePreviewView view = this.view;
        switch (this.phase++) {
            case 0:
                view.fingerX = this.x;
                view.fingerY = view.dragStartY = view.getHeight() * 0.85f;
                view.addAnimator(200, null, new PhonePreviewUpdater(view, (byte) 0), this);
                return;
            case 1:
                view.trailEndY = view.dragStartY;
                view.addAnimator(900, null, this, this);
                return;
            default:
                view.addAnimator(300, null, new PhonePreviewUpdater(view, (byte) 6), null);
        }
    }

    /** The swipe's travel: from the start up to 35% of the preview's height. */
    @Override
    public final void setAlpha(float progress) {
        this.view.fingerY = MathUtils.interpolate(this.view.getHeight() * 0.35f, this.view.dragStartY, progress, this.view.dragStartY);
    }
}
