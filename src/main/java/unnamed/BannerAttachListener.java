package unnamed;

import android.os.Handler;
import android.view.View;

/** Runs the house banner's rotation only while the banner is attached to a window. */
public final class BannerAttachListener implements View.OnAttachStateChangeListener {
    public final Handler handler;
    public final Runnable[] rotation;
    public final long intervalMs;

    public BannerAttachListener(Handler handler, Runnable[] rotation, long intervalMs) {
        this.handler = handler;
        this.rotation = rotation;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed first, so a second attach does not run two rotations.
        this.handler.removeCallbacks(this.rotation[0]);
        this.handler.postDelayed(this.rotation[0], this.intervalMs);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.handler.removeCallbacks(this.rotation[0]);
    }
}
