/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public class SpringFloatSpec extends FloatSpec {
    public SpringFloatSpec(float f, float f2) {
    }
}
