/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

public class DefaultsHolder {
    public static DefaultValue VALUE;
}
