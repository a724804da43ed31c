/*
 * Applies window insets to a DrawerLayout: it stores the insets, draws a status bar background
 * only when there is a top inset, and relayouts.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        boolean willNotDraw = true;
        boolean hasTopInset = windowInsets.getSystemWindowInsetTop() > 0;
        drawerLayout.mLastInsets = windowInsets;
        drawerLayout.mDrawStatusBarBackground = hasTopInset;
        // Drawing stays on when a status bar background or a view background must be painted.
        // Example: a top inset of 0 and no background give setWillNotDraw(true).
        if (hasTopInset || drawerLayout.getBackground() != null) {
            willNotDraw = false;
        }
        drawerLayout.setWillNotDraw(willNotDraw);
        drawerLayout.requestLayout();
        // Returns the insets with the system window part consumed, so it is not reported as still
        // unhandled.
        return windowInsets.consumeSystemWindowInsets();
    }
}
