/*
 * Reacts to lifecycle events by driving a frame controller and an optional latch. On create it
 * launches a suspend block in the scope. On start it opens the latch once, resuming every waiter,
 * then unpauses the controller and resumes any pending continuation. On stop it pauses the
 * controller, and on destroy it closes it. Pause, resume and any-event notifications do nothing.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class LifecycleEventHandler implements LifecycleCallback {

    public final TaskScope scope;
    /**
     * May be null; ON_START then skips the latch step and goes straight to the controller.
     */
    public final LatchHolder callbacks;
    public final FrameController controller;
    public final ClockSource dispatcher;

    public LifecycleEventHandler(TaskScope scope, LatchHolder callbacks, FrameController controller, ClockSource dispatcher) {
        this.scope = scope;
        this.callbacks = callbacks;
        this.controller = controller;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onEvent(LifecycleSource source, LifecycleEvent event) {
        PendingResume pending = null;
        switch (event) {
            case ON_CREATE: {
                CoroutineLauncher.launch(this.scope, null, StartMode.UNDISPATCHED, new SuspendBlock(this.dispatcher, this.controller, source, this, null, (byte) 10), 1);
                return;
            }
            case ON_START: {
                LatchHolder holder = this.callbacks;
                if (holder != null) {
                    AwaitLatch latch = (AwaitLatch) holder.latch;
                    synchronized (latch.lock) {
                        boolean open;
                        // Java monitors are reentrant, so taking the same lock a second time here
                        // doesn't block.
                        synchronized (latch.lock) {
                            open = latch.open;
                        }
                        // Opening the latch resumes every waiting task.
                        if (!open) {
                            ArrayList awaiters = (ArrayList) latch.awaiters;
                            // Swaps in the spare list before resuming, so the loop walks a list
                            // that is no longer latch.awaiters; that list is cleared afterwards
                            // and becomes the next spare.
                            latch.awaiters = (ArrayList) latch.spare;
                            latch.spare = awaiters;
                            latch.open = true;
                            int size = awaiters.size();
                            for (int index = 0; index < size; index++) {
                                ((ResumableTask) awaiters.get(index)).resumeWith(Unit.INSTANCE);
                            }
                            awaiters.clear();
                        }
                    }
                }
                FrameController frameController = this.controller;
                synchronized (frameController.lock) {
                    if (frameController.paused) {
                        frameController.paused = false;
                        // The pending resume is taken under the lock but resumed only after the
                        // lock is released, so the continuation never runs while holding the
                        // controller lock.
                        pending = frameController.takePendingResume();
                    }
                }
                if (pending != null) {
                    ((ResumableContinuation) pending).resumeWith(Unit.INSTANCE);
                }
                break;
            }
            case ON_STOP: {
                FrameController frameController = this.controller;
                synchronized (frameController.lock) {
                    // Pausing only sets the flag; the next ON_START clears it and resumes whatever
                    // was left pending.
                    frameController.paused = true;
                }
                return;
            }
            case ON_DESTROY:
                this.controller.close();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default:
                // Event values outside the listed cases end in WhenBranches.noMatch.
                WhenBranches.noMatch();
                return;
        }
    }
}
