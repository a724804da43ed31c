/*
 * Immutable holder for four long timing values taken from a nine-argument constructor.
 */
package unnamed;

public final class FrameTimings {
    public final long startUs;
    public final long endUs;
    public final long durationUs;
    public final long offsetUs;

    // Only four of the nine values are kept.
    public FrameTimings(
            long unlockToReadDelay,
            long totalDuration,
            long presentDeltaDuration,
            long frameIndex,
            long presentDelta,
            long deadlineDelta,
            long rendererSetupCost,
            long rendererUpdateCost,
            long stateCost) {
        startUs = unlockToReadDelay;
        endUs = totalDuration;
        durationUs = presentDeltaDuration;
        // offsetUs takes the fifth argument, presentDelta; frameIndex and the last four arguments
        // are dropped.
        offsetUs = presentDelta;
    }
}
