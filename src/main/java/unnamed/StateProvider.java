/*
 * Exposes the current StateSnapshot and a readiness flag through two methods.
 */
package unnamed;

public interface StateProvider {
    StateSnapshot getSnapshot();

    boolean isReady();
}
