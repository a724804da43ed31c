/*
 * Event carrying a single long timestamp, fixed at construction.
 */
package unnamed;

public final class TimestampedValue extends EventBase {
    public final long timestampMillis;

    public TimestampedValue(long j) {
        this.timestampMillis = j;
    }
}
