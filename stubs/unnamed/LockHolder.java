/* The app's own holder of the lock screen view whose theme DispatchTask2 kind 22 refreshes. Nothing in
 * the build constructs kind 22, so nothing reaches it. */
package unnamed;

import com.talvelor.views.LockScreenView;

public class LockHolder {
    public LockScreenView lockScreenView;
}
