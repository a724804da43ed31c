/* Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener. */
package unnamed;

import android.view.View;

/**
 * Sets the view's insets listener, then calls requestApplyInsets so the listener runs soon.
 */
public final class ViewInsetsCompat {

    public static void setOnApplyInsets(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
