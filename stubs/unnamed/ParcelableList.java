/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

public class ParcelableList {
}
