/*
 * Coordinates a primary renderer held in render and an optional secondary held in disable. Both
 * use one track index, enable, into each period's sample streams and the track selection arrays.
 * The integer update is set to 2, 3 or 4 by updateState, depending on which renderer is active.
 * resetState then sends message 17 between the two renderers and moves update to 1 or 0. Checks
 * such as checkRendererReady, hasValidSample and isReadyOrEnded compare each renderer's current
 * stream with the period's stream at that index. releaseRenderer, resetRenderer and
 * prepareRenderers bring renderers down through states 2, 1 and 0.
 */
package unnamed;

import java.util.Objects;

public final class DualRendererController {
    /**
     * Primary renderer, stored as Object and cast to RendererBase at each use; most methods
     * dereference it without a null check.
     */
    public Object render;
    /**
     * Optional secondary renderer, null when there is none; most methods test it for null before
     * use.
     */
    public Object disable;
    /**
     * Index of this track in each period's sampleStreams and in the track selection and
     * configuration arrays.
     */
    public int enable;
    /**
     * Handover code from 0 to 4, written by updateState and resetState; isBusy treats 2, 3 and 4
     * as in progress.
     */
    public int update;
    /**
     * While set, resetRenderer(true) still has work for render; resetRenderer and prepareRenderers
     * clear it.
     */
    public boolean pending;
    /**
     * While set, resetRenderer(false) still has work for disable; resetRenderer and
     * prepareRenderers clear it.
     */
    public boolean render2;

    /**
     * Returns 1 when the renderer needs nothing more, 3 after swapping in the period's stream, and
     * 0 while a stream marked final has not yet ended. A null or state-0 renderer gives 1. So does
     * a renderer excluded by the update code, or one already enabled on the expected stream. Once
     * the final stream has ended, the renderer is released, and it is also reset if its track is
     * now disabled or a handover is in progress.
     */
    public final int checkRendererReady(RendererBase renderer, PeriodHolder periodHolder, TrackSelectionResult trackSelection, PlaybackClock clock) {
        int i = 0;
        if (renderer == null || renderer.state == 0) {
            return 1;
        }
        // Worked out before the release so resetRenderer below targets the right renderer: render
        // resets with true, disable with false.
        boolean isDisable = renderer != (RendererBase) this.render;
        if (renderer == (RendererBase) this.render && (update == 2 || update == 4)) {
            return 1;
        }
        if (renderer == (RendererBase) this.disable && update == 3) {
            return 1;
        }
        SampleSource currentStream = renderer.stream;
        int enable = this.enable;
        SampleSource expectedStream = periodHolder.sampleStreams[enable];
        boolean e = trackSelection.isRendererEnabled(enable);
        if (e && currentStream == expectedStream) {
            return 1;
        }
        // While the stream is not final, the new formats and stream are swapped in directly. A
        // selection of length 2 yields a two-element formats array, and a null selection yields an
        // empty one.
        if (!renderer.streamFinal) {
            TrackChoice selection = ((TrackChoice[]) trackSelection.selections)[enable];
            int length = selection != null ? selection.length() : 0;
            TrackFormat[] formats = new TrackFormat[length];
            while (i < length) {
                formats[i] = selection.getFormat(i);
                i++;
            }
            SampleSource stream = periodHolder.sampleStreams[this.enable];
            // Throws NullPointerException if the period has no stream at this index.
            stream.getClass();
            renderer.replaceStream(formats, stream, periodHolder.getStartPositionUs(), periodHolder.rendererOffsetUs, periodHolder.info.id);
            return 3;
        }
        if (!renderer.isEnded()) {
            return 0;
        }
        releaseRenderer(renderer, clock);
        if (!e || isBusy()) {
            resetRenderer(!isDisable);
        }
        return 1;
    }

    /**
     * Any state other than 0 counts as active; a null renderer throws.
     */
    public static boolean isActive(RendererBase renderer) {
        return renderer.state != 0;
    }

    /**
     * Moves a state-2 renderer to state 1 and calls onStopped; any other state is left unchanged.
     */
    public static final void completeTransition(RendererBase renderer) {
        if (renderer.state == 2) {
            CommonUtils.checkState(renderer.state == 2);
            renderer.state = 1;
            renderer.onStopped();
        }
    }

    /**
     * Returns whichever renderer currently reads the period's stream at index enable. Returns null
     * when the period, that stream or a matching renderer is missing. render is checked first, so
     * it wins if both match.
     */
    public final RendererBase getActiveRenderer(PeriodHolder periodHolder) {
        if (periodHolder != null) {
            int i = this.enable;
            SampleSource stream = periodHolder.sampleStreams[i];
            if (stream != null) {
                RendererBase primary = (RendererBase) this.render;
                if (primary.stream == stream) {
                    return primary;
                }
                RendererBase secondary = (RendererBase) this.disable;
                if (secondary != null && secondary.stream == stream) {
                    return secondary;
                }
            }
        }
        return null;
    }

    public final boolean hasSecondary() {
        return (RendererBase) this.disable != null;
    }

    /**
     * True for a null renderer or one without a stream. It is false only when the renderer is off
     * the expected stream, or on it but not read to the end, and is also not on the next period's
     * stream at the same index.
     */
    public final boolean hasValidSample(PeriodHolder periodHolder, RendererBase renderer) {
        if (renderer != null) {
            int i = this.enable;
            SampleSource[] streams = periodHolder.sampleStreams;
            SampleSource expectedStream = streams[i];
            SampleSource currentStream = renderer.stream;
            if (currentStream != null) {
                if (currentStream != expectedStream || (expectedStream != null && !renderer.hasReadStreamToEnd())) {
                    PeriodHolder next = periodHolder.next;
                    if (next == null || next.sampleStreams[i] != renderer.stream) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Both checks always run. When render reports 1, the disable result decides; otherwise
     * render's result is returned, so render 3 and disable 0 give 3. A null disable reports 1.
     */
    public final int getSyncStatus(PeriodHolder streamHolder, TrackSelectionResult trackSet, PlaybackClock exceptionHolder) {
        int a = checkRendererReady((RendererBase) render, streamHolder, trackSet, exceptionHolder);
        int b = checkRendererReady((RendererBase) disable, streamHolder, trackSet, exceptionHolder);
        if (a == 1) {
            return b;
        }
        return a;
    }

    public final boolean isBusy() {
        return this.update == 2 || this.update == 4 || this.update == 3;
    }

    /**
     * Number of active renderers, from 0 to 2; a null disable counts as inactive.
     */
    public final int count() {
        RendererBase secondary = (RendererBase) this.disable;
        return (isActive((RendererBase) render) ? 1 : 0) + (secondary != null && secondary.state != 0 ? 1 : 0);
    }

    /**
     * Throws NullPointerException when no renderer reads the period's stream.
     */
    public final void markStreamEnded(PeriodHolder streamHolder) {
        RendererBase activeRenderer = getActiveRenderer(streamHolder);
        activeRenderer.getClass();
        activeRenderer.streamFinal = true;
    }

    /**
     * Marks each active renderer's stream final unless the update code excludes it: render is
     * skipped for 2 and 4, disable for 3.
     */
    public final void markStreamsChanged() {
        RendererBase renderer = (RendererBase) this.render;
        if (isActive(renderer)) {
            int state = update;
            if (!(state == 4 || state == 2)) {
                renderer.streamFinal = true;
            }
        }
        RendererBase disableRenderer = (RendererBase) this.disable;
        if (disableRenderer != null && isActive(disableRenderer) && update != 3) {
                disableRenderer.streamFinal = true;
            }
    }

    /**
     * Both renderers must pass hasValidSample; a null disable passes.
     */
    public final boolean isChannelReady(PeriodHolder streamHolder) {
        return hasValidSample(streamHolder, (RendererBase) render) && hasValidSample(streamHolder, (RendererBase) disable);
    }

    /**
     * True when the renderer reading the period's stream is the one the update code points to:
     * render for 2 or 4, disable for 3.
     */
    public final boolean hasPendingSample(PeriodHolder streamHolder) {
        RendererBase activeRenderer;
        boolean primaryPhase = update == 2 || update == 4;
        activeRenderer = getActiveRenderer(streamHolder);
        if (primaryPhase && activeRenderer == (RendererBase) render) {
            return true;
        }
        boolean secondaryPhase = update == 3;
        activeRenderer = getActiveRenderer(streamHolder);
        return secondaryPhase && activeRenderer == (RendererBase) disable;
    }

    /**
     * For update 0, 2 or 4, reports whether render is active. For any other value it reports on
     * disable, which must then be non-null.
     */
    public final boolean isPlaybackActive() {
        int i = this.update;
        if (!(i == 0 || i == 2 || i == 4)) {
            return isActive((RendererBase) disable);
        }
        return isActive((RendererBase) render);
    }

    /**
     * The renderer must be render or disable; inactive ones are left as they are. If it is the
     * clock's renderer source, the clock switches to its standalone clock first.
     * completeTransition moves state 2 to 1, and the check then requires state 1. After that the
     * format holder, stream and formats are cleared, the state becomes 0 and onDisabled runs.
     */
    public final void releaseRenderer(RendererBase renderer, PlaybackClock clock) {
        CommonUtils.checkState((RendererBase) this.render == renderer || (RendererBase) this.disable == renderer);
        if (!isActive(renderer)) {
            return;
        }
        if (renderer == (RendererBase) clock.rendererClockSource) {
            clock.rendererClock = null;
            clock.rendererClockSource = null;
            clock.usingStandaloneClock = true;
        }
        completeTransition(renderer);
        CommonUtils.checkState(renderer.state == 1);
        ServiceHost serviceHost = renderer.formatHolder;
        serviceHost.format = null;
        serviceHost.session = null;
        renderer.state = 0;
        renderer.stream = null;
        renderer.streamFormats = null;
        renderer.streamFinal = false;
        renderer.onDisabled();
        renderer.streamPeriodId = null;
        renderer.resetPositionUs = -9223372036854775807L;
    }

    /**
     * Calls maybeThrowStreamError on render when it is active, otherwise on an active disable; at
     * most one renderer is asked per call.
     */
    public final void resetRenderers() {
        RendererBase primary = (RendererBase) this.render;
        if (isActive(primary)) {
            primary.maybeThrowStreamError();
        } else {
            RendererBase secondary = (RendererBase) this.disable;
            if (secondary != null && isActive(secondary)) {
                secondary.maybeThrowStreamError();
            }
        }
    }

    /**
     * An inactive renderer counts as ended, so two inactive renderers give true. When disable is
     * active, both must report ended, and the non-short-circuit & always calls disable.isEnded.
     */
    public final boolean isEnded() {
        RendererBase renderer = (RendererBase) render;
        RendererBase disableRenderer = (RendererBase) disable;
        boolean renderEnded = !isActive(renderer) || renderer.isEnded();
        return (disableRenderer == null || !isActive(disableRenderer)) ? renderEnded : disableRenderer.isEnded() & renderEnded;
    }

    /**
     * A period with no matching renderer counts as ready.
     */
    public final boolean isReadyOrEnded(PeriodHolder streamHolder) {
        RendererBase renderer = getActiveRenderer(streamHolder);
        return renderer == null || renderer.hasReadStreamToEnd() || renderer.isReady() || renderer.isEnded();
    }

    /**
     * Forwarded only when render's trackType is 2. With update 4 or 1, message 1 goes to disable,
     * which must be non-null; otherwise it goes to render.
     */
    public final void sendMessage(Object msg) {
        MessageTarget target;
        RendererBase primary = (RendererBase) this.render;
        if (primary.trackType != 2) {
            return;
        }
        int i = update;
        if (i == 4 || i == 1) {
            RendererBase secondary = (RendererBase) this.disable;
            secondary.getClass();
            target = secondary;
            target.handleMessage(1, msg);
        } else {
            primary.handleMessage(1, msg);
        }
    }

    /**
     * The target is render when there is no disable, during update 3, or during update 0 while
     * render is active; otherwise it is disable. If the track was enabled and the target's stream
     * is not yet final, the stream is marked final when the track is now disabled, its
     * configuration changed, or update is 2, 3 or 4.
     */
    public final void updateRendererTracks(TrackSelectionResult oldTracks, TrackSelectionResult newTracks) {
        RendererBase primary = (RendererBase) this.render;
        int enable = this.enable;
        boolean oldEnabled = oldTracks.isRendererEnabled(enable);
        boolean newEnabled = newTracks.isRendererEnabled(enable);
        RendererBase target = (RendererBase) this.disable;
        if (target == null || update == 3 || (update == 0 && isActive(primary))) {
            target = primary;
        }
        if (oldEnabled && !target.streamFinal) {
            byte status = primary.trackType;
            RendererConfig oldFormat = ((RendererConfig[]) oldTracks.rendererConfigurations)[enable];
            RendererConfig newFormat = ((RendererConfig[]) newTracks.rendererConfigurations)[enable];
            if (!newEnabled || !Objects.equals(newFormat, oldFormat) || this.update == 2 || this.update == 4 || this.update == 3) {
                target.streamFinal = true;
            }
        }
    }

    /**
     * Only when render's trackType is 2, message 7 goes to render and, if present, to disable.
     */
    public final void sendStreamOffset(FrameInfoListener streamOffset) {
        RendererBase primary = (RendererBase) this.render;
        if (primary.trackType != 2) {
            return;
        }
        primary.handleMessage(7, streamOffset);
        RendererBase secondary = (RendererBase) this.disable;
        if (secondary != null) {
            secondary.handleMessage(7, streamOffset);
        }
    }

    /**
     * Requires that no handover is in progress. Sets update to 3 when render is active, 4 when
     * only disable is active and 2 when neither is.
     */
    public final void updateState() {
        int i;
        CommonUtils.checkState(!isBusy());
        RendererBase primary = (RendererBase) this.render;
        RendererBase secondary = (RendererBase) this.disable;
        if (isActive(primary)) {
            i = 3;
        } else {
            i = (secondary == null || !isActive(secondary)) ? 2 : 4;
        }
        this.update = i;
    }

    /**
     * Calls resetRenderer for each inactive renderer; resetRenderer only acts while the matching
     * flag is set.
     */
    public final void disableStaleRenderers() {
        if (!isActive((RendererBase) render)) {
            resetRenderer(true);
        }
        RendererBase secondary = (RendererBase) this.disable;
        if (secondary != null && !isActive(secondary)) {
            resetRenderer(false);
        }
    }

    /**
     * Starts render from state 1 to 2 unless update is 4. Otherwise it starts disable from state 1
     * unless update is 3. At most one renderer starts per call.
     */
    public final void startIfReady() {
        RendererBase primary = (RendererBase) this.render;
        if (primary.state == 1 && update != 4) {
            boolean z = true;
            if (primary.state != 1) {
                z = false;
            }
            CommonUtils.checkState(z);
            primary.state = 2;
            primary.onStarted();
            return;
        }
        RendererBase secondary = (RendererBase) this.disable;
        if (secondary != null && secondary.state == 1) {
            int i = this.update;
            if (i == 3) {
                return;
            }
            boolean z = true;
            if (secondary.state != 1) {
                z = false;
            }
            CommonUtils.checkState(z);
            secondary.state = 2;
            secondary.onStarted();
        }
    }

    // Message 17 hands one renderer to the other.
    public final void resetState() {
        // For update 3, render receives message 17 with disable and update becomes 1. For 4,
        // disable receives it with render and update becomes 0. Update 2 just becomes 0. disable
        // must be non-null in the 3 and 4 cases.
        int i = update;
        if (i == 3 || i == 4) {
            MessageTarget primary = (RendererBase) this.render;
            MessageTarget secondary = (RendererBase) this.disable;
            boolean toSecondary = i == 4;
            if (toSecondary) {
                secondary.getClass();
                secondary.handleMessage(17, primary);
            } else {
                secondary.getClass();
                primary.handleMessage(17, secondary);
            }
            this.update = update != 4 ? 1 : 0;
        } else if (i == 2) {
            this.update = 0;
        }
    }

    /**
     * Throws NullPointerException when no renderer reads the period's stream.
     */
    public final boolean isReadyForTrack(PeriodHolder connection) {
        RendererBase renderer = getActiveRenderer(connection);
        renderer.getClass();
        return renderer.hasReadStreamToEnd();
    }

    /**
     * Resets render (true) or disable (false) only while pending or render2 is set. The renderer
     * must already be in state 0. Its format holder is cleared and onReset runs. The flag is then
     * cleared, so a second call does nothing.
     */
    public final void resetRenderer(boolean primary) {
        if (primary) {
            if (pending) {
                RendererBase renderer = (RendererBase) this.render;
                CommonUtils.checkState(renderer.state == 0);
                ServiceHost serviceHost = renderer.formatHolder;
                serviceHost.format = null;
                serviceHost.session = null;
                renderer.onReset();
                pending = false;
            }
        } else if (render2) {
            RendererBase renderer = (RendererBase) this.disable;
            renderer.getClass();
            CommonUtils.checkState(renderer.state == 0);
            ServiceHost serviceHost = renderer.formatHolder;
            serviceHost.format = null;
            serviceHost.session = null;
            renderer.onReset();
            render2 = false;
        }
    }

    /**
     * Requires every renderer present to be in state 0, calls onRelease on each and clears both
     * reset flags.
     */
    public final void prepareRenderers() {
        RendererBase primary = (RendererBase) this.render;
        CommonUtils.checkState(primary.state == 0);
        primary.onRelease();
        pending = false;
        RendererBase secondary = (RendererBase) this.disable;
        if (secondary != null) {
            CommonUtils.checkState(secondary.state == 0);
            secondary.onRelease();
            render2 = false;
        }
    }

    /**
     * Passes both positions to each active renderer's render call, render first.
     */
    public final void updateRenderers(long currentPosition, long totalDuration) {
        RendererBase primary = (RendererBase) this.render;
        if (isActive(primary)) {
            primary.render(currentPosition, totalDuration);
        }
        RendererBase secondary = (RendererBase) this.disable;
        if (secondary != null && secondary.state != 0) {
            secondary.render(currentPosition, totalDuration);
        }
    }
}
