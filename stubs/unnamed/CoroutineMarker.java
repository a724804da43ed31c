/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

public class CoroutineMarker {
    public static final CoroutineMarker COROUTINE_SUSPENDED = new CoroutineMarker();
}
