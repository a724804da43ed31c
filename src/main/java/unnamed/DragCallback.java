package unnamed;

/**
 * Told the end of a drag: in the editor (kind 0 the clock frame, kind 1 the widgets frame) the
 * vertical distance moved; for a list row that was swiped away, the holder and direction.
 */
public class DragCallback {
    public final Object owner;
    public final byte kind;

    public DragCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** dy is positive downwards, in pixels. */
    public void onDragEnd(float dy) {
        com.talvelor.views.LockScreenEditor editor = (com.talvelor.views.LockScreenEditor) this.owner;
        float threshold = 40f * editor.service.getResources().getDisplayMetrics().density;
        if (Math.abs(dy) < threshold) return;
        if (this.kind == 0) {
            // The clock moves between its two theme positions, 110 dp and 220 dp from the top.
            editor.setClockTopMargin(dy > 0 ? 220 : 110);
        } else {
            // Dragged up the widgets go above the clock, dragged down below it.
            editor.widgetsFirst = dy < 0;
            editor.reorderClockFrames();
        }
    }

    public void onSwiped(ViewHolder holder, int direction) {
    }
}
