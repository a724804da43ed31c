package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextTokens {
    public static int tokenHash(String str) {
        return 0;
    }

    public static String[] tokenize(String str, boolean z) {
        return null;
    }
}
