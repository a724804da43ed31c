package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ErrorReporter2 {
    public static void fail() {
    }

    public static void failWith(String str) {
    }

    public static void report(ComponentName2 componentName2, String str, String str2) {
    }

    public void report(String str, Throwable throwable) {
    }

    public void report(int i, long j, Exception exception) {
    }

    public static void reportNull(String str) {
    }
}
