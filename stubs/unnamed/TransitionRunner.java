package unnamed;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TransitionRunner {
    public static void beginDelayed(SlidingPaneLayout slidingPaneLayout, ViewTransition viewTransition) {
    }
}
