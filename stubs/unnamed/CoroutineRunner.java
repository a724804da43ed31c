/* Stand-in for kotlinx.coroutines' runBlocking as ComposeColorConverter calls it: the block runs to
 * its end on the calling thread and its result is returned. */
package unnamed;

public class CoroutineRunner {
    public static Object runBlocking(Object context, BlockingRunner block) {
        return block.apply(null, null);
    }
}
