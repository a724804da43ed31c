/*
 * Coroutine whose result delivery is decided through a compare-and-swap on _decision$volatile.
 * Completion and resume share one path: 0 is claimed as 2, 1 resumes the intercepted delegate, and
 * any other value fails with "Already resumed".
 */
package unnamed;

public final class ResumableContinuation extends ScopedCoroutine {
    public static final long DECISION_OFFSET;
    private volatile int _decision$volatile;

    public ResumableContinuation(CoroutineContextRef context, ContinuationRef continuation) {
        super(context, continuation);
    }

    @Override
    public final void afterCompletion(Object state) {
        afterResume(state);
    }

    @Override
    public final void afterResume(Object state) {
        // Loops only while the swap from 0 loses a race.
        do {
            int decision = this._decision$volatile;
            if (decision != 0) {
                if (decision == 1) {
                    ResumeSupport.resumeCancellable(ContinuationUtils.intercepted(this.delegate), SupportUtils.recoverResult(state));
                    return;
                } else {
                    Errors.illegalState("Already resumed");
                    return;
                }
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, DECISION_OFFSET, 0, 2));
    }

    static {
        try {
            // Computed once at class load; a failure is rethrown unchecked and fails class
            // initialisation.
            DECISION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumableContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
