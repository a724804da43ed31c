/*
 * Thin front end over a LogSink. Plain log calls lower the level by one and pass -1 together with
 * either a message or a throwable. runLogged and logAsync instead wrap work in a TimedLogRecord
 * that is started first, marked failed on error and finished afterwards. The LogConfig argument is
 * not kept.
 */
package unnamed;

public final class Logger3 {
    public final LogSink logger;

    public Logger3(LogConfig configuration, LogSink logger) {
        this.logger = logger;
    }

    public final TimedLogRecord createRecord(int level) {
        return new TimedLogRecord(level, this.logger);
    }

    public final void logLevel(int level) {
        // The sink receives level - 1, so level 3 arrives as 2.
        this.logger.log(level - 1, -1L, null, null);
    }

    public final void logMessage(int level, String message) {
        this.logger.log(level - 1, -1L, null, message);
    }

    public final void logThrowable(int level, Throwable throwable) {
        this.logger.log(level - 1, -1L, throwable, null);
    }

    public final void logAsync(int level, PendingResult completionStage) {
        TimedLogRecord logRecord = createRecord(level);
        logRecord.start();
        // Completion is reported through LogCompletionCallback, which receives this logger and the
        // already started record.
        completionStage.addListener(new ResultCallbackRunnable(completionStage, new LogCompletionCallback(this, logRecord), (byte) 0), DirectExecutor.INSTANCE);
    }

    public final void runLogged(int level, Runnable runnable) {
        TimedLogRecord logRecord = createRecord(level);
        try {
            logRecord.start();
            runnable.run();
        }
        catch (Throwable throwable) {
            // The record is marked failed before the throwable is rethrown. finish always runs,
            // after fail when there was an error.
            logRecord.fail(throwable);
            throw throwable;
        }
        finally {
            logRecord.finish();
        }
    }

}
