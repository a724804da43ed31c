/*
 * Receives emitted values and applies each one to the wrapped object, with mode deciding what the
 * value means. The value can be a view config applied on API 34 and later, interaction start and
 * end events tracked in a list, a refresh trigger, a pane layout change animated over 300 ms, a
 * progress value, or a signal handed to a processor.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import kotlin.Unit;

/**
 * The type of arg depends on mode. Every branch returns Unit.INSTANCE, unless an inner call
 * returned the suspension marker, which is passed back so the caller suspends.
 */
public final class SuspendAction implements ValueCollector {
    /**
     * Chooses the branch in emit and so decides the casts applied to both arg and the emitted
     * value.
     */
    public final byte mode;
    public final Object arg;

    public SuspendAction(Object obj, byte mode) {
        this.mode = mode;
        this.arg = obj;
    }

    /**
     * continuation is passed on only to the suspending calls in modes 2 and 5; all other modes
     * complete at once.
     */
    @Override
    public final Object emit(Object value, ContinuationRef continuation) {
        byte mode = this.mode;
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        Object obj2 = Unit.INSTANCE;
        Object obj = this.arg;
        switch (mode) {
            case 0:
                Unit unitValue = (Unit) value;
                ViewRequest frameMetricsAggregator = (ViewRequest) obj;
                // Below API 34 the value is consumed with no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    AndroidCompat.applyToView(frameMetricsAggregator.getConfig(), (View) frameMetricsAggregator.view);
                }
                return obj2;
            case 1:
                Interaction interaction = (Interaction) value;
                InteractionList interactions = (InteractionList) obj;
                // Track which interactions are currently active
                if (interaction instanceof EnterInteraction) {
                    // Start events add themselves, while end events remove the start object they
                    // carry, so the list holds only starts whose end has not arrived; unknown
                    // interaction types leave the list unchanged.
                    interactions.add(interaction);
                } else if (interaction instanceof ExitInteraction) {
                    interactions.remove(((ExitInteraction) interaction).start);
                } else if (interaction instanceof FocusInteraction) {
                    interactions.add(interaction);
                } else if (interaction instanceof UnfocusInteraction) {
                    interactions.remove(((UnfocusInteraction) interaction).start);
                } else if (interaction instanceof PressInteraction) {
                    interactions.add(interaction);
                } else if (interaction instanceof ReleaseInteraction) {
                    interactions.remove(((ReleaseInteraction) interaction).start);
                } else if (interaction instanceof CancelInteraction) {
                    interactions.remove(((CancelInteraction) interaction).start);
                }
                return obj2;
            case 2:
                Unit unitValue2 = (Unit) value;
                RefreshController controller = (RefreshController) obj;
                // A refresh is started only when the current status is not a PendingStatus, and
                // the suspension marker is returned only if refresh itself suspends.
                if (!(controller.status.get() instanceof PendingStatus)) {
                    Object refreshed = controller.refresh(true, continuation);
                    if (refreshed == suspended) {
                        obj2 = refreshed;
                    }
                }
                return obj2;
            case 3:
                LayoutFeature layoutFeature = (LayoutFeature) value;
                PaneController paneController = (PaneController) obj;
                MultiRoleHandler biAnimate = paneController.handler;
                Object paneResult;
                // Without a handler there is no pane to update. The null result still yields
                // Unit.
                if (biAnimate == null) {
                    paneResult = null;
                } else {
                    SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) biAnimate.target;
                    slidingPaneLayout.H = layoutFeature;
                    // Animate the pane bounds to the new layout
                    ViewTransition transition = new BoundsTransition();
                    // 300 ms along a cubic curve with control points (0.2, 0) and (0, 1), flat at
                    // both ends.
                    transition.duration = 300L;
                    transition.interpolator = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
                    // The transition is begun before requestLayout, so the layout change it
                    // triggers happens after the transition has started.
                    TransitionRunner.beginDelayed(slidingPaneLayout, transition);
                    slidingPaneLayout.requestLayout();
                    paneResult = obj2;
                }
                // paneResult can only be null or Unit here, so this branch always returns Unit.
                return paneResult == suspended ? paneResult : obj2;
            case 4:
                ((ProgressHost) obj).progress.update(((Number) value).floatValue());
                return obj2;
            default:
                Signal signal = (Signal) value;
                SignalProcessor processor = (SignalProcessor) obj;
                // The signal is stored before processing, and the reset flag is cleared before
                // reset() runs, so each set flag causes one reset.
                processor.currentSignal = signal;
                if (processor.needsReset) {
                    processor.needsReset = false;
                    processor.reset();
                }
                // The payload's data is processed with ProcessReason.GENERAL, and a suspension
                // from process is passed back unchanged.
                Object processed = processor.process(signal.payload.data, ProcessReason.GENERAL, continuation);
                return processed == suspended ? processed : obj2;
        }
    }
}
