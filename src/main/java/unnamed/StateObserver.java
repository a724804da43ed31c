/*
 * Marker interface extending ObserverBase with no members of its own.
 */
package unnamed;

public interface StateObserver extends ObserverBase {
}
