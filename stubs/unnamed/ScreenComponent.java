/* Stand-in for an AndroidX saved-state owner (its saved bundle and the registry it restores into), as
 * DispatchRunnable kind 21 names it. Nothing in the build constructs kind 21, so nothing reaches it. */
package unnamed;

import android.os.Bundle;

public class ScreenComponent {
    public Bundle savedState;
    public StateHost stateHost;
}
