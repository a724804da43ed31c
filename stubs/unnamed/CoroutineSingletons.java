/* Stand-in for a library internal that ComposeColorConverter, SuspendBlock name; only the members they use. */
package unnamed;

public class CoroutineSingletons {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = new CoroutineSingletons();
}
