/*
 * Base clock that forwards every call to a wrapped Clock. Subclasses may override open and
 * currentTime, while closed and paused are final and always report the delegate's state.
 */
package unnamed;

public abstract class ForwardingTimeSource implements Clock {
    public final Clock delegate;

    public ForwardingTimeSource(Clock clock) {
        this.delegate = clock;
    }

    @Override
    public Session open(long j) {
        return this.delegate.open(j);
    }

    @Override
    public final boolean closed() {
        return this.delegate.closed();
    }

    @Override
    public final boolean paused() {
        return this.delegate.paused();
    }

    @Override
    public long currentTime() {
        return this.delegate.currentTime();
    }
}
