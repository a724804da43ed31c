/* Stand-in for a library internal that SuspendContinuation2, TaskRunner name; only the members they use. */
package unnamed;

public class PendingOperation {
    public int finalState;
    public FragmentRecord fragment;
}
