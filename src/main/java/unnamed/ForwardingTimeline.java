/*
 * Base timeline that answers every window and period query by delegating to the wrapped timeline.
 * Window and period counts, next-window navigation and first/last index lookups are final, so they
 * always match the wrapped timeline. getWindow, getPeriod, getIndexOfPeriod and getUidOfPeriod
 * stay overridable, letting a subclass change what windows and periods report while keeping the
 * same structure and ordering.
 */
package unnamed;

/** An abstract base class that forwards all calls to a wrapped {@link Timeline}. */
public abstract class ForwardingTimeline extends Timeline {
    /** The wrapped timeline from which all aspects are taken. */
    public final Timeline timeline;

    /**
     * Creates an instance.
     *
     * @param timeline The wrapped.
     */
    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getWindowCount() {
        return timeline.getWindowCount();
    }

    /**
     * Passes the caller's window object and projection straight through and returns what the
     * wrapped timeline returns; a subclass can override this to adjust that result.
     */
    @Override
    public PlaybackWindow getWindow(
            int windowIndex, PlaybackWindow window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    /**
     * Overridable like getWindow; the setIds flag is forwarded unchanged.
     */
    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public final int getFirstPeriodIndex(int windowIndex) {
        return timeline.getFirstPeriodIndex(windowIndex);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getLastWindowIndex(shuffleModeEnabled);
    }
}
