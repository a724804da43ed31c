/* Stand-in for a library internal that PersistentMap name; only the members they use. */
package unnamed;

public class ValueKey {
}
