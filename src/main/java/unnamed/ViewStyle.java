package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives the texts of a view tree a soft shadow, so they stay readable on any wallpaper.
 */
public final class ViewStyle {

    public static void apply(View view) {
        if (view instanceof TextView) {
            float density = view.getResources().getDisplayMetrics().density;
            ((TextView) view).setShadowLayer(2f * density, 0f, 0.5f * density, 0x40000000);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) apply(group.getChildAt(i));
        }
    }
}
