/* Stand-in for a library internal that ModeSwitchFunction, TaskRunnable name; only the members they use. */
package unnamed;

import java.util.logging.Logger;

public class TaskScheduler {
    public Logger logger;
    public int runningCount;

    public void afterRun(ScheduledTask scheduledTask, long j, boolean z) {
    }

    public ScheduledTask nextTask() {
        return null;
    }
}
