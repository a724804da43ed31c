package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One widget of a theme preview: what it shows, where, and its rendered bitmap once loaded.
 */
public final class Tile {
    public final WidgetSpec widget;
    public final RectF bounds;
    public Bitmap bitmap;

    public Tile(WidgetSpec widget, RectF bounds) {
        this.widget = widget;
        this.bounds = bounds;
    }
}
