package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

/**
 * The countdown of a timed house ad dialog: shows the seconds left each second and, when the
 * end time is reached, marks the timer finished and runs the tick callback once.
 */
public final class CountdownTimer implements Runnable {
    public final long endTime;
    public final boolean[] finished;
    public final TextView label;
    public final TimerCallback onTick;
    public final Activity activity;
    public final Handler handler;

    public CountdownTimer(long endTime, boolean[] finished, TextView label, TimerCallback onTick, Activity activity, Handler handler) {
        this.endTime = endTime;
        this.finished = finished;
        this.label = label;
        this.onTick = onTick;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (this.finished[0] || this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        long left = this.endTime - System.currentTimeMillis();
        if (left <= 0) {
            this.finished[0] = true;
            this.label.setText("");
            this.onTick.run();
            return;
        }
        // Whole seconds, rounded up: 2.3 s left shows 3.
        this.label.setText(((left + 999) / 1000) + "s");
        // The next run lands on the next whole second.
        long next = left % 1000;
        this.handler.postDelayed(this, next == 0 ? 1000 : next);
    }
}
