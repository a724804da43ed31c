/* Stand-in for a library internal that DependencyGraph, MultiRoleHandler name; only the members they use. */
package unnamed;

public class AppSettings {
}
