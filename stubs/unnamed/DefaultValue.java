/* Stand-in for a library internal that ContinuationAdapter, ValueProvider name; only the members they use. */
package unnamed;

public class DefaultValue {
}
