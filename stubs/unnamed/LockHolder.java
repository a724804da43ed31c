package unnamed;

import com.talvelor.views.LockScreenView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LockHolder {
    public LockScreenView lockScreenView;
}
