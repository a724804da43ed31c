/* Stand-in for a library internal that Dispatcher name; only the members they use. */
package unnamed;

public class DispatchContext {
}
