/* Stand-in for a library internal that CollectorFunction, ComposeTextPaint, ScreenContentInvoker, TaskRunnable name; only the members they use. */
package unnamed;

import java.util.logging.Logger;

public class TextPaintInvalidator {
    public static String formatDuration(long j) {
        return null;
    }

    public static void logTask(Logger logger, ScheduledTask scheduledTask, TaskQueue taskQueue, String str) {
    }
}
