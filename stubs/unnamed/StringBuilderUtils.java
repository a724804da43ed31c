/* Stand-in for kotlin's string-building helpers (StringBuilder append and build). */
package unnamed;

public final class StringBuilderUtils {

    public static String concat(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
