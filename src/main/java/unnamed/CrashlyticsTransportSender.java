/*
 * Sends crash report envelopes through a scheduling transport and keeps a rate-limit counter tied
 * to a bounded single-thread work queue. The constructor derives the queue size, backoff base and
 * step interval from the report settings. getCurrentCapacity then moves a permit counter up while
 * the queue is full and down while it is not, by one per elapsed interval. sendReport logs, flags
 * whether the sender is still within two seconds of creation, and schedules a highest-priority
 * event whose completion goes to a callback holding this sender and the result sink.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsTransportSender implements b24 {
    public final double backoffFactor;
    public final ArrayBlockingQueue queue;
    public final double queueSizeFactor;
    public final ThreadPoolExecutor executor;
    public final long intervalMs;
    public final ReportTransport transport;
    public long lastUpdateTime;
    public final DataCollectionGate settings;
    public final int queueCapacity;
    public final long startTimeMs;
    public int currentPermits;

    public CrashlyticsTransportSender(ReportTransport transportManager, ReportSettings transportSettings, DataCollectionGate dataCollectionArbiter) {
        double d = transportSettings.queueLimit;
        this.queueSizeFactor = d;
        double d2 = transportSettings.backoffBase;
        this.backoffFactor = d2;
        this.intervalMs = transportSettings.stepSeconds * 1000L;
        this.transport = transportManager;
        this.settings = dataCollectionArbiter;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // queueLimit is truncated to an int for both the queue bound and the fullness check; for
        // example, 8.7 gives 8, and a value below 1 makes the ArrayBlockingQueue constructor
        // throw.
        int i = (int) d;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        // One core thread, one maximum thread and this bounded queue mean tasks run one at a time,
        // with at most queueCapacity waiting.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.currentPermits = 0;
        this.lastUpdateTime = 0L;
    }

    public final int getCurrentCapacity() {
        // The first call only starts the clock, so it sees zero elapsed intervals.
        if (this.lastUpdateTime == 0) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        // Counts whole intervals since the last change; for example, a 60-second step with 150
        // seconds elapsed gives 2.
        int currentTimeMillis = (int) ((System.currentTimeMillis() - this.lastUpdateTime) / this.intervalMs);
        // While the queue is full the counter rises, capped at 100; otherwise it falls, floored at
        // 0. For example, 5 permits and 2 intervals give 7 when full and 3 when not.
        int m = this.queue.size() == this.queueCapacity ? Math.min(100, this.currentPermits + currentTimeMillis) : Math.max(0, this.currentPermits - currentTimeMillis);
        // The timestamp resets only when the value changes, so partial intervals keep accumulating
        // across calls.
        if (this.currentPermits != m) {
            this.currentPermits = m;
            this.lastUpdateTime = System.currentTimeMillis();
        }
        return this.currentPermits;
    }

    public final void sendReport(ReportEnvelope envelope, ResultSink resultSink) {
        String message = "Sending report through Google DataTransport: " + envelope.sessionId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // True only within 2000 ms of construction on the elapsed-realtime clock, which wall-clock
        // changes do not affect; the flag is handed to the completion callback.
        boolean z = SystemClock.elapsedRealtime() - this.startTimeMs < 2000;
        this.transport.schedule(new TransportEvent(envelope.payload, SendPriority.HIGHEST, null), new CompletionCallback(this, resultSink, z, envelope));
    }
}
