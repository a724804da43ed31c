package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CoroutineRunner {
    public static Object runBlocking(Object obj, BlockingRunner blockingRunner) {
        return null;
    }
}
