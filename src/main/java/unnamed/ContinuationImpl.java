/*
 * A continuation that stores the value it resumes with, sets the top bit of bits, and re-enters
 * SuspendCalls.run with itself.
 */
package unnamed;

public final class ContinuationImpl extends BaseContinuation {
    public Object value;
    public int bits;


    @Override
    public final Object resume(Object invokeSuspend) {
        value = invokeSuspend;
        bits |= Integer.MIN_VALUE;
        return SuspendCalls.run(null, null, this);
    }

    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
