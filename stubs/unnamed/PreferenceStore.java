/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class PreferenceStore {
    public Object preferences;

    public static PreferenceStore getInstance(Context context) {
        return null;
    }
}
