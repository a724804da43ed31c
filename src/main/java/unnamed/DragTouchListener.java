/*
 * Tracks one gesture at a time through downY and the dragging flag. Down records the start, and a
 * move only counts as a drag once it passes touchSlop. From then on each move translates the
 * target. Up or cancel animates it back to zero. An up after a drag passes the total distance to
 * the callback, and an up without one becomes a click. Every event is consumed.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.MotionEvent;
import android.view.View;

import com.talvelor.views.LockScreenEditor;

/**
 * Lets a frame of the editor's preview be dragged up or down. The frame follows the finger with
 * growing resistance, springs back on release, and the callback decides what the move means.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final LockScreenEditor editor;
    public final View target;
    public final int touchSlop;
    public final TimeInterpolator interpolator;
    public final DragCallback callback;
    public float downY;
    public boolean dragging;

    public DragTouchListener(LockScreenEditor editor, View target, int touchSlop, TimeInterpolator interpolator, DragCallback callback) {
        this.editor = editor;
        this.target = target;
        this.touchSlop = touchSlop;
        this.interpolator = interpolator;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The distance is taken before the switch from the last down. On ACTION_DOWN itself it is
        // stale but unused.
        float dy = event.getRawY() - this.downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downY = event.getRawY();
                this.dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Once the slop is passed, dragging stays true until up or cancel, so small later
                // moves still translate the frame.
                if (!this.dragging && Math.abs(dy) > this.touchSlop) this.dragging = true;
                if (!this.dragging) return true;
                // Resistance: the frame moves at most a third of the parent's height.
                float range = Math.max(1f, ((View) this.target.getParent()).getHeight() / 3f);
                // Math.max keeps range at least 1 so an unmeasured parent never divides by zero.
                // For example, a parent 900 px high gives range 300, and a finger 150 px down
                // gives f 0.5 and a translation of 300 times the interpolated 0.5. Beyond 300 px,
                // f stays at 1.
                float f = Math.min(1f, Math.abs(dy) / range);
                this.target.setTranslationY(Math.signum(dy) * range * this.interpolator.getInterpolation(f));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.target.animate().translationY(0f).setDuration(200L).start();
                // A cancelled gesture reaches neither the callback nor the click, even after a
                // drag.
                if (this.dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    this.callback.onDragEnd(dy);
                } else if (!this.dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // This listener consumes every touch, so a tap needs performClick to reach the
                    // target's click listener.
                    this.target.performClick();
                }
                this.dragging = false;
                return true;
            }
            default:
                return true;
        }
    }
}
