package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class Errors {
    public static void fail(String str) {
    }

    public static void illegalState(String str) {
    }

    public static void logError(String str) {
    }

    public static void logFailure(String str) {
    }

    public static void warn(String str) {
    }
}
