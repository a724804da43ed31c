package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SpringFloatSpec extends FloatSpec {
    public SpringFloatSpec() {
    }

    public SpringFloatSpec(float f, float f2) {
    }
}
