package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Feature-lock checks of the lock screen and the wallpaper previews, answered by the one feature
 * lock in ComposeColorConverter, and the edge-to-edge switch of a window.
 */
public final class WindowUtils {

    /** True while the feature is locked and the screen must offer the unlock first. */
    public static boolean isLocked(Context context, String feature) {
        return ComposeColorConverter.isFeatureLocked(context, feature);
    }

    /** A locked feature is left out of the lock screen. */
    public static boolean isHidden(Context context, String feature) {
        return ComposeColorConverter.isFeatureLocked(context, feature);
    }

    /** True once the feature is unlocked (trial, purchase or a running unlock). */
    public static boolean isSet(Context context, String feature) {
        return !ComposeColorConverter.isFeatureLocked(context, feature);
    }

    public static void showUnlock(Context context, String feature) {
        ComposeColorConverter.startFeatureUnlock(context, feature);
    }

    /** With fits false the content is laid out behind the system bars. */
    public static void setFullscreen(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
        } else {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            int edge = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decor.setSystemUiVisibility(fits ? flags & ~edge : flags | edge);
        }
    }
}
