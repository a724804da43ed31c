package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LogUtil {
    public static void warn(String str, String str2, Throwable throwable) {
    }
}
