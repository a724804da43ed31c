/*
 * A releasable handle that exposes its parent and can try to cancel with a cause.
 */
package unnamed;

public interface JobHandle extends Releasable {
    ParentJob getParent();

    boolean attemptCancel(Throwable th);
}
