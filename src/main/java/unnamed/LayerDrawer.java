package unnamed;

import android.graphics.Canvas;

/** Draws the clock or the date; mode 0 plain, 1 face, 2 depth wall, 3 black silhouette. */
public interface LayerDrawer {
    void draw(Canvas canvas, int mode);
}
