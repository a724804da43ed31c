/*
 * Immutable event carrying a timeout in milliseconds and an enabled flag.
 */
package unnamed;

public final class TimeoutState extends EventBase {
    public final long timeoutMillis;
    public final boolean enabled;

    public TimeoutState(long timeoutMillis, boolean enabled) {
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
    }
}
