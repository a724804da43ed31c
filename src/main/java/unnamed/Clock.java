/*
 * Abstract time source whose subclasses report the current time in nanoseconds.
 */
package unnamed;

public abstract class Clock {

    public abstract long nowNanos();

}
