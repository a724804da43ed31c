/* Stand-in for a library internal that AndroidCompat name; only the members they use. */
package unnamed;

public class BackEventTarget {
}
