package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.talvelor.depth.DepthWallpaper;
import com.talvelor.depth.DepthWallpaperView;

import java.util.Calendar;

/**
 * The hooks DepthRenderer calls back into its view with: the clock and date fonts, and the glass
 * layers drawn inside the layer stack.
 */
public final class FontProvider {
    public final DepthWallpaperView view;

    public FontProvider(DepthWallpaperView view) {
        this.view = view;
    }

    /** Never blocks: a font not downloaded yet falls back to the built-in family. */
    public final Typeface getTypeface(String fontId, String fontUrl) {
        return FontLoader.get(this.view.getContext(), fontId, fontUrl);
    }

    /** Draws glass layer layerIndex over what the stack drew beneath it. */
    public final void draw(Canvas canvas, int layerIndex) {
        DepthWallpaperView view = this.view;
        DepthWallpaper wallpaper = view.wallpaper;
        if (wallpaper == null || view.glassRenderer.glassStates.get(layerIndex) == null) {
            return;
        }
        Calendar calendar = view.lastCalendar != null ? view.lastCalendar : Calendar.getInstance();
        GlassFrame frame = view.renderGlassLayer(layerIndex, calendar, view.clockMinute, view.needsRedraw);
        if (frame != null) {
            view.glassRenderer.drawGlassLayer(canvas, wallpaper, layerIndex, view.bitmaps, frame.bitmap, frame.version, view.lastCycleState);
        }
    }
}
