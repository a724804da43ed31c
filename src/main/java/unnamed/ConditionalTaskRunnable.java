/*
 * Runs one of two actions on a ScheduledTask, chosen by the mode byte. Mode 0 always calls
 * performDefault. Any other mode calls performFlagged, and only when the flag read from FlagStore
 * is true and RuntimeState reports enabled.
 */
package unnamed;

public final class ConditionalTaskRunnable implements Runnable {

    public final byte mode;
    public final ScheduledTask task;

    @Override
    public final void run() {
        byte taskMode = mode;
        ScheduledTask task = this.task;

        switch (taskMode) {
            case 0 -> task.performDefault();

            default -> {
                FlagKey flag = FlagRegistry.conditionalTaskFlag;
                // When the flag is false, or the runtime is disabled, the run does nothing.
                if (((Boolean) FlagStore.instance.reader.read(flag)).booleanValue() && RuntimeState.instance.enabled) {
                    task.performFlagged();
                }
            }
        }

    }

    public ConditionalTaskRunnable(ScheduledTask task, byte mode) {
        this.mode = mode;
        this.task = task;
    }
}
