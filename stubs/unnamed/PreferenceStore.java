/* Stand-in for ColorPickerView's (skydoves) ColorPickerPreferenceManager, as DispatchRunnable kind 9
 * (the brightness bar's saved position) names it. Nothing in the build constructs kind 9, so nothing
 * reaches it; only the members it uses. */
package unnamed;

import android.content.Context;

public class PreferenceStore {
    public Object preferences;

    public static PreferenceStore getInstance(Context context) {
        return null;
    }
}
