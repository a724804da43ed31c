/*
 * A callback interface for `StateEvent`s in which `onReset` defaults to doing nothing, so
 * implementers need only supply `onEvent`.
 */
package unnamed;

public interface StateListener extends EventSource {
    default void onReset() {}

    void onEvent(StateEvent event);
}
