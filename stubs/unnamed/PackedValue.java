/* Stand-in for a library internal that ValueProvider name; only the members they use. */
package unnamed;

public class PackedValue {
    public long packed;
}
