package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One widget of a theme preview: what it shows, where, and its rendered bitmap once loaded. The
 * same name stands for a quick-settings tile of the widgets (QuickTiles): a key, its label and
 * the action it runs.
 */
public final class Tile {
    public final WidgetSpec widget;
    public final RectF bounds;
    public Bitmap bitmap;
    public final String key;
    public final String label;
    public final String action;

    public Tile(WidgetSpec widget, RectF bounds) {
        this.widget = widget;
        this.bounds = bounds;
        this.key = null;
        this.label = null;
        this.action = null;
    }

    public Tile(String key, String label, String action) {
        this.widget = null;
        this.bounds = null;
        this.key = key;
        this.label = label;
        this.action = action;
    }
}
