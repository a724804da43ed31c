package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class StringFormatter {
    public static String buildMessage(int i, String str, StringBuilder stringBuilder) {
        return null;
    }
}
