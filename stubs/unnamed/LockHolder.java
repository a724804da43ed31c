/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

import com.talvelor.views.LockScreenView;

public class LockHolder {
    public LockScreenView lockScreenView;
}
