package unnamed;

import com.talvelor.views.PhonePreviewView;

/**
 * The demo finger's touch on a step's target (run through ActionRunnable kind 6): it fades in at
 * the point, presses (kind 2, a tap) or holds while the arc fills (kind 1, a long press), then
 * lets go with a ripple. Each phase starts when the previous animation ends; a new step cancels
 * the chain.
 */
public final class TouchGesture implements Runnable {
    public final PhonePreviewView view;
    public final float x;
    public final float y;
    public final byte kind;
    public int phase;

    public TouchGesture(PhonePreviewView view, float x, float y, byte kind) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.phase++) {
            case 0:
                this.view.fingerX = this.x;
                this.view.fingerY = this.y;
                this.view.addAnimator(200, null, new PhonePreviewUpdater(this.view, (byte) 1), this);
                return;
            case 1:
                boolean tap = this.kind == 2;
                this.view.addAnimator(tap ? 150 : 900, null, new PhonePreviewUpdater(this.view, (byte) (tap ? 2 : 3)), this);
                return;
            default:
                this.view.addAnimator(450, null, new PhonePreviewUpdater(this.view, (byte) 4), null);
        }
    }
}
