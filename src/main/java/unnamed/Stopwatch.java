/*
 * Measures elapsed time as nanoseconds from a TimeSource: start records the current reading, and
 * toString adds the span since then, while running, to accumulatedNanos and prints the sum in the
 * largest whole unit with four significant digits.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * An object that measures elapsed time in nanoseconds read from a {@link TimeSource}.
 */
public final class Stopwatch {
    public final TimeSource ticker;
    public boolean running;
    public long accumulatedNanos;
    public long startTicks;

    public Stopwatch(TimeSource ticker) {
        if (ticker == null) {
            // throw null ends the constructor with a NullPointerException even if NullChecks.fail
            // returns normally.
            NullChecks.fail("ticker");
            throw null;
        }
        this.ticker = ticker;
    }

    /** Starts the stopwatch. */
    public void start() {
        if (!running) {
            running = true;
            startTicks = ticker.read();
            return;
        }
        // A second start while running goes to StateChecks.fail and leaves startTicks unchanged.
        StateChecks.fail("This stopwatch is already running.");
    }

    /**
     * Returns a string representation of the current elapsed time.
     */
    @Override
    public String toString() {
        // While running, the live span (ticker reading minus startTicks) is added to the stored
        // total; when stopped, only the total counts.
        long nanos = running ? ticker.read() - startTicks + accumulatedNanos : accumulatedNanos;
        TimeUnit unit = chooseUnit(nanos);
        // Example: 1,500,000 ns picks MILLISECONDS, is divided by 1,000,000 and prints as 1.500
        // ms.
        double value = (double) nanos / NANOSECONDS.convert(1, unit);
        return String.format(Locale.ROOT, "%.4g", value) + " " + abbreviate(unit);
    }

    /**
     * Returns the largest unit in which nanos makes at least one whole unit; 0 or negative nanos
     * give NANOSECONDS.
     */
    private static TimeUnit chooseUnit(long nanos) {
        if (NANOSECONDS.toDays(nanos) > 0) {
            return DAYS;
        }

        if (NANOSECONDS.toHours(nanos) > 0) {
            return HOURS;
        }

        if (NANOSECONDS.toMinutes(nanos) > 0) {
            return MINUTES;
        }

        if (NANOSECONDS.toSeconds(nanos) > 0) {
            return SECONDS;
        }

        if (NANOSECONDS.toMillis(nanos) > 0) {
            return MILLISECONDS;
        }

        if (NANOSECONDS.toMicros(nanos) > 0) {
            return MICROSECONDS;
        }

        return NANOSECONDS;
    }

    private static String abbreviate(TimeUnit unit) {
        switch (unit) {
            case NANOSECONDS:
                return "ns";
            case MICROSECONDS:
                return "\u03bcs"; // μs
            case MILLISECONDS:
                return "ms";
            case SECONDS:
                return "s";
            case MINUTES:
                return "min";
            case HOURS:
                return "h";
            case DAYS:
                return "d";
            default:
                throw new AssertionError();
        }
    }
}
