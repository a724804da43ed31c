/*
 * Pads the view by the system bars' insets so its content sits inside them, then hands the same
 * insets back; the kind byte is only stored.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Kind 9: pads the onboarding root clear of the system bars. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final byte kind;

    public InsetsListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // API 30 and up read the bars through WindowInsets.Type; older releases fall back to the
        // per-side system-window inset getters.
        if (Build.VERSION.SDK_INT >= 30) {
            android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // The insets are returned unconsumed, so views below this one still receive them.
        return insets;
    }
}
