/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.os.Bundle;

public class ScreenComponent {
    public Bundle savedState;
    public StateHost stateHost;
}
