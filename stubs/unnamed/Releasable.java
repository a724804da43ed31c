/* Stand-in for a library internal that JobHandle name; only the members they use. */
package unnamed;

public interface Releasable {
}
