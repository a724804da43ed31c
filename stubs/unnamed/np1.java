/* Stand-in for a library internal that CommonUtils2, DualFunction name; only the members they use. */
package unnamed;

public interface np1 {
}
