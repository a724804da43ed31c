/*
 * Immutable EventBase subtype holding a boolean and a long time value, both fixed at construction.
 */
package unnamed;

public final class TimestampedFlag extends EventBase {
    public final boolean flag;
    public final long timeMillis;

    public TimestampedFlag(long timeMillis, boolean flag) {
        this.timeMillis = timeMillis;
        this.flag = flag;
    }
}
