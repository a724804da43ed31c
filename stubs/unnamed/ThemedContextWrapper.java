/* Stand-in for appcompat's ContextThemeWrapper: a context that inflates with the given theme. */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemedContextWrapper extends ContextThemeWrapper {
    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
