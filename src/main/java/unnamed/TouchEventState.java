/*
 * Holds a scheduled executor and two reusable touch events, one up and one down, each obtained
 * with zero times at (0,0) with no meta state.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

public final class TouchEventState {
    public final ScheduledExecutorService executor;

    public MotionEvent upEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0);
    public MotionEvent downEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0);

    public TouchEventState(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
