/* Stand-in for kotlin.text extension functions the code calls statically. */
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** The text without the prefix, or the text itself when it does not start with it. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** indexOf(char, startIndex) with Kotlin's default mask (ignoreCase false). */
    public static int indexOf(CharSequence text, char c, int start, int mask) {
        return text.toString().indexOf(c, start);
    }

    /** lastIndexOf(string) with Kotlin's default mask. */
    public static int lastIndexOf(int mask, CharSequence text, String part) {
        return text.toString().lastIndexOf(part);
    }

    public static boolean stringEquals(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
