/*
 * Keeps one scheduled task from running while the app is inactive. The constructor registers the
 * instance with the app state monitor, which then drives setPaused; a pause cancels the pending
 * future and stores how long was left, and a resume schedules the same task again for that time.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedPauseTask implements AppStateListener {
	public ScheduledFuture future;
	/**
	 * -1 marks that no deadline or no remaining delay is known.
	 */
	public long deadline = -1L;
	public long remainingDelay = -1L;
	public DeferredRunnable task = null;
	public boolean paused = false;
	public final ScheduledExecutorService executor;

	public DelayedPauseTask(ScheduledExecutorService scheduledExecutorService) {
		this.executor = scheduledExecutorService;
		Globals.instance.appStateMonitor.addListener(this);
	}

	// true reschedules a paused task with its remaining delay; false cancels a pending one and keeps what was left of its delay
	@Override
	public final void setPaused(boolean active) {
		if (active) {
			synchronized (this) {
				if (!this.paused) {
					return;
				}
				// The task is rescheduled only when a positive delay is left and the earlier
				// future was cancelled by the pause; otherwise resuming just clears the flag.
				if (this.remainingDelay > 0L) {
					Future current = this.future;
					if (current != null && current.isCancelled()) {
						this.future = this.executor.schedule(this.task, this.remainingDelay, TimeUnit.MILLISECONDS);
						this.deadline = SystemClock.elapsedRealtime() + this.remainingDelay;
					}
				}
				this.paused = false;
			}
			return;
		}
		synchronized (this) {
			if (this.paused) {
				return;
			}
			Future current = this.future;
			if (current != null && !current.isDone()) {
				this.future.cancel(true);
				// elapsedRealtime keeps counting during deep sleep; the remainder can be zero or
				// negative if the deadline has already passed, and the resume branch then skips
				// rescheduling.
				this.remainingDelay = this.deadline - SystemClock.elapsedRealtime();
			} else {
				this.remainingDelay = -1L;
			}
			this.paused = true;
		}
	}
}
