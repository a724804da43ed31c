/*
 * Runs one deferred update on an ActionDrawable, chosen by mode. Modes 0 and 1 map the fraction
 * onto the span between the composition's start and end frames, and any other mode passes the
 * value to setProgress unchanged. While no composition is loaded, modes 0 and 1 queue a fresh copy
 * of themselves on the drawable's pendingTasks.
 */
package unnamed;

public final class DeferredUpdateTask implements IntActionTask {
    public final byte mode;
    public final ActionDrawable owner;
    public final float value;

    public DeferredUpdateTask(ActionDrawable owner, float value, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        float value = this.value;
        ActionDrawable actionDrawable = this.owner;
        switch (mode) {
            case 0: {
                Composition composition = actionDrawable.composition;
                if (composition != null) {
                    StickerView stickerView = actionDrawable.stickerView;
                    // Example: startFrame 10, endFrame 50 and value 0.25 give 20, which becomes
                    // the scale for the view's current scaleKey.
                    stickerView.setScale(stickerView.scaleKey, MathUtil2.lerp(composition.startFrame, composition.endFrame, value));
                    return;
                }
                // Retry once the composition has been loaded
                actionDrawable.pendingTasks.add(new DeferredUpdateTask(actionDrawable, value, (byte) 0));
                return;
            }
            case 1: {
                Composition composition = actionDrawable.composition;
                if (composition != null) {
                    // The int cast truncates the interpolated frame toward zero, so 20.9 becomes
                    // frame 20.
                    actionDrawable.setFrame((int) MathUtil2.lerp(composition.startFrame, composition.endFrame, value));
                    return;
                }
                actionDrawable.pendingTasks.add(new DeferredUpdateTask(actionDrawable, value, (byte) 1));
                return;
            }
            default:
                actionDrawable.setProgress(value);
                return;
        }
    }
}
