/*
 * Lets the thread that created it be interrupted by cancel, and lets that thread call release
 * afterwards without leaving a stray interrupt behind. One int state is changed through Unsafe
 * compare-and-swap. cancel moves 0 to 2, interrupts, then publishes 3. release moves 0 to 1 and
 * disposes the handler, spins while the state is 2, and on 3 clears the interrupt flag.
 */
package unnamed;

// States: 0 running, 1 released, 2 interrupting, 3 interrupted.
public final class ThreadWaiter extends Subscriber {
    /**
     * Offset found once so that Unsafe can read and swap _state$volatile directly; a failed lookup
     * is rethrown unchecked from the initializer.
     */
    public static final long stateOffset;

    /**
     * Captured by the constructor, so release must run on the creating thread for
     * Thread.interrupted to clear that thread's flag.
     */
    public final Thread waiter;
    public Listener handler;
    private volatile int _state$volatile;

    static {
        try {
            stateOffset = UnsafeHolder.unsafe.objectFieldOffset(ThreadWaiter.class.getDeclaredField("_state$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void failIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final void cancel(Throwable cause) {
        while (true) {
            int state = UnsafeHolder.unsafe.getIntVolatile(this, stateOffset);
            if (state == 0) {
                // Only the thread that wins the CAS interrupts, so concurrent cancels deliver at
                // most one interrupt; a failed CAS rereads the state and tries again.
                if (UnsafeHolder.unsafe.compareAndSwapInt(this, stateOffset, state, 2)) {
                    waiter.interrupt();
                     // Publishing 3 only after interrupt() tells release that the interrupt has
                     // already been delivered.
                     UnsafeHolder.unsafe.putIntVolatile(this, stateOffset, 3);
                    return;
                }
            } else if (state == 1 || state == 2 || state == 3) {
                // The waiter is already released or being cancelled, so cancel is a no-op.
                return;
            } else {
                failIllegalState(state);
                // Never reached, because failIllegalState always throws.
                throw null;
            }
        }
    }

    public ThreadWaiter() {
        super();
        this.waiter = Thread.currentThread();
    }

    public final void release() {
        while (true) {
            int state = UnsafeHolder.unsafe.getIntVolatile(this, stateOffset);
            if (state == 0) {
                // Winning this CAS locks out cancel, since cancel acts only from state 0.
                if (UnsafeHolder.unsafe.compareAndSwapInt(this, stateOffset, state, 1)) {
                    Listener listener = handler;
                    if (listener != null) {
                        listener.dispose();
                        return;
                    }
                    return;
                }
            } else if (state == 2) {
                // wait until the interrupt has been delivered
                continue;
            } else if (state == 3) {
                // The interrupt from cancel may still be pending on this thread, so it is cleared
                // before returning.
                Thread.interrupted();
                return;
            } else {
                failIllegalState(state);
                throw null;
            }
        }
    }

    /**
     * Rethrows any Throwable without declaring it, through an erased generic cast; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
