/* Stand-in for a library internal that ContinuationAdapter, TextInputSession name; only the members they use. */
package unnamed;

public class TextSpan {
    public static int DEFAULT;
}
