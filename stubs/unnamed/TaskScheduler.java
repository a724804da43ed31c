package unnamed;

import java.util.logging.Logger;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TaskScheduler {
    public Logger logger;
    public int runningCount;

    public void afterRun(ScheduledTask scheduledTask, long j, boolean z) {
    }

    public ScheduledTask nextTask() {
        return null;
    }
}
