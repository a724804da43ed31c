/*
 * Contract for a load that can be started, paused, cleared and queried for its state.
 */
package unnamed;

public interface LoadTask {
    void begin();

    void clear();

    boolean isAnyResourceSet();

    boolean isCleared();

    boolean isComplete();

    boolean isEquivalentTo(LoadTask loadTask);

    boolean isRunning();

    void pause();
}
