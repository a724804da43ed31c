package unnamed;

/**
 * Player whose default callbacks fall back to {@link #stop()}.
 */
public interface PlayerCallback extends EventSource {

    /**
     * Dispatch an item to this player.
     */
    void dispatch(MediaItem item, ItemSink continueAutomatically, long elapsedMillis);

    /** Whether this player is enabled. */
    default boolean isEnabled() {
        // Disabled unless an implementation overrides this.
        return false;
    }

    void stop();

    @Override
    default void dispose() {
        // Unless overridden, disposing and pausing both just stop the player.
        stop();
    }

    default void pause() {
        stop();
    }

    default long getDuration() {
        return PlaybackDefaults.DURATION;
    }

    /** Whether playback is paused. */
    default boolean isPaused() {
        return false;
    }
}
