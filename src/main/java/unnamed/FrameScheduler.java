package unnamed;

import android.view.View;

/**
 * Redraws a view on every display frame while the tilt is still settling; cancel stops it.
 */
public final class FrameScheduler implements Runnable {
    public View view;
    public boolean scheduled;

    public final void schedule(View view) {
        if (this.scheduled && this.view == view) {
            return;
        }
        cancel();
        this.view = view;
        this.scheduled = true;
        view.postOnAnimation(this);
    }

    public final void cancel() {
        if (this.view != null) {
            this.view.removeCallbacks(this);
        }
        this.scheduled = false;
    }

    @Override
    public void run() {
        this.scheduled = false;
        if (this.view != null) {
            this.view.invalidate();
        }
    }
}
