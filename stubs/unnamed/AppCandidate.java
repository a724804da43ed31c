package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AppCandidate {
    public String name;

    public boolean isEnabled(Context context, AppInfo appInfo, boolean z) {
        return false;
    }

    public boolean supports(AppInfo appInfo) {
        return false;
    }
}
