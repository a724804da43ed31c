/* Stand-in for kotlin.text.trim(String). */
package unnamed;

public final class StringsUtil {
    private StringsUtil() {
    }

    public static CharSequence trim(String text) {
        return TextUtil.trim(text);
    }
}
