package unnamed;

import android.view.View;

import com.talvelor.motion.MotionPreviewActivity;
import com.talvelor.views.NowBarView;

/**
 * Deferred steps by kind: 8 shows the weather the lock screen's Now Bar just fetched; 5 hides the
 * motion preview's thumbnail once it has faded out.
 */
public final class TimerCallback implements Runnable {
    public final Object target;
    public final byte kind;

    public TimerCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 8) {
            NowBarView view = (NowBarView) this.target;
            view.weatherCard.updateWeather();
            view.refreshCards();
        } else if (this.kind == 5) {
            ((MotionPreviewActivity) this.target).thumbView.setVisibility(View.GONE);
        }
    }
}
