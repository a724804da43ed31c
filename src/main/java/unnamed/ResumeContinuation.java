/*
 * Continuation that stores the resumed value, sets the top bit of label and calls target.call
 * again, passing itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final SuspendTarget target;
    public Object result;
    public int label;

    public ResumeContinuation(SuspendTarget target, Resumable completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.target.call(null, this);
    }
}
