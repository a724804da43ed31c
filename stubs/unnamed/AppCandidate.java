/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

import android.content.Context;

public class AppCandidate {
    public String name;

    public boolean isEnabled(Context context, AppInfo appInfo, boolean z) {
        return false;
    }

    public boolean supports(AppInfo appInfo) {
        return false;
    }
}
