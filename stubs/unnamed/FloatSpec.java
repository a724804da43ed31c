/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public class FloatSpec {
}
