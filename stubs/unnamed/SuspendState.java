/* Stand-in for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED. */
package unnamed;

public final class SuspendState {
    /**
     * A plain Object marker here, unlike Kotlin's enum constant; only identity checks behave
     * alike.
     */
    public static final Object COROUTINE_SUSPENDED = new Object();

    private SuspendState() {
    }
}
