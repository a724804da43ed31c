/*
 * Runnable that passes its stored timestamp and flag to owner.target.onScheduled when it runs.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final byte kind;
    public final TaskOwner owner;
    public final boolean flag;
    public final long timestamp;

    public DelayedTask(TaskOwner owner, boolean flag, long timestamp, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        long timestamp = this.timestamp;
        boolean flag = this.flag;
        TaskOwner owner = this.owner;
        // Every kind value reaches the same onScheduled call, so kind does not change what run
        // does.
        switch (kind) {
            case 0:
                owner.target.onScheduled(timestamp, flag);
                return;
            case 1:
                owner.target.onScheduled(timestamp, flag);
                return;
            default:
                owner.target.onScheduled(timestamp, flag);
                return;
        }
    }
}
