/*
 * Installs an insets listener on the root view that sets the view's padding to the current
 * system-bar and cutout insets, then asks for a fresh insets pass so the padding is applied right
 * away rather than at the next layout change.
 */
package com.talvelor.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Pads a full-screen layout clear of the system bars (status bar, navigation bar, cutout). */
public final class WindowInsetsUtils {

    public static void applyInsets(Activity activity, View root) {
        if (root == null) {
            return;
        }
        root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                // API 30 and up read the system bars and the display cutout together; older
                // versions fall back to the system-window insets from the older getters.
                if (Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                } else {
                    view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                }
                // The insets are returned unchanged, so they are not consumed and still reach the
                // child views.
                return insets;
            }
        });
        root.requestApplyInsets();
    }
}
