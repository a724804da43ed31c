/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class TransitionRunner {
    public static void beginDelayed(SlidingPaneLayout slidingPaneLayout, ViewTransition viewTransition) {
    }
}
