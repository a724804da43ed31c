/* Stand-in for a library's null guard on a result sink. */
package unnamed;

public class Guard {
    public static void checkNotNull(ResultSink sink) {
        if (sink == null) {
            throw new NullPointerException("sink");
        }
    }
}
