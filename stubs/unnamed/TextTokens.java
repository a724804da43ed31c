/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class TextTokens {
    public static int tokenHash(String str) {
        return 0;
    }

    public static String[] tokenize(String str, boolean z) {
        return null;
    }
}
