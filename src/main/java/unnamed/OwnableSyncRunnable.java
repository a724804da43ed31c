/*
 * Pairs a SyncTarget with the exclusive-owner slot inherited from AbstractOwnableSynchronizer.
 * setOwner records a thread, toString reports the wrapped target, and run has an empty body, so
 * running it has no effect.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnableSyncRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final SyncTarget owner;

    public OwnableSyncRunnable(SyncTarget sync) {
        super();
        owner = sync;
    }

    public final void setOwner(Thread t) {
        setExclusiveOwnerThread(t);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        // A null target passed to the constructor makes this throw NullPointerException.
        return owner.toString();
    }
}
