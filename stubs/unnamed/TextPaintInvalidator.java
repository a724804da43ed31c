package unnamed;

import java.util.logging.Logger;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextPaintInvalidator {
    public static String formatDuration(long j) {
        return null;
    }

    public static void logTask(Logger logger, ScheduledTask scheduledTask, TaskQueue taskQueue, String str) {
    }
}
