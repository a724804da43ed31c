/* Stand-in for Glide module registry helpers. */
package unnamed;

public class CollectionArrays {
}
