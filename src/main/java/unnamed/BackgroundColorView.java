/*
 * Helper view that, whenever the configuration changes, reads the container's background color
 * and, if it differs from the owner's stored color, stores it and notifies the owner's listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {

    public final ViewGroup container;
    public final ColorOwner owner;

    public BackgroundColorView(ColorOwner owner, Context context, ViewGroup container) {
        super(context);
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ColorOwner owner = this.owner;
        ArrayList<ColorListener> listeners = owner.listeners;
        Drawable bg = container.getBackground();

        int bgColor;
        // Only a ColorDrawable has a single color to read; any other drawable, or a null
        // background, counts as transparent.
        if (bg instanceof ColorDrawable) {
            bgColor = ((ColorDrawable) bg).getColor();
        } else {
            bgColor = Color.TRANSPARENT;
        }

        if (bgColor != owner.color) {
            owner.color = bgColor;
            // Listeners are called from the end of the list back to the start, and only when the
            // color actually changed.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onColorChanged(bgColor);
            }
        }
    }
}
