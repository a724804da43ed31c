/* Stand-in for kotlin string helpers. */
package unnamed;

public class StringBuilderUtils {
}
