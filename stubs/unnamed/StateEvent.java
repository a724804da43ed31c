/* Stand-in for a library internal that StateListener name; only the members they use. */
package unnamed;

public class StateEvent {
}
