/*
 * Carries the arguments of one date draw into a depth layer: the wallpaper, transform, calendar
 * and font source are fixed at construction, and each draw forwards them, with the canvas and
 * mode, to DepthRenderer.drawDate.
 */
package unnamed;

import android.graphics.Canvas;

import com.talvelor.depth.DepthRenderer;
import com.talvelor.depth.DepthWallpaper;

import java.util.Calendar;

/** Draws the date into a depth buffer. */
public final class DateLayerRenderer implements LayerDrawer {
    public final DepthWallpaper wallpaper;
    public final GlassTransform transform;
    public final Calendar calendar;
    public final FontProvider fontProvider;

    public DateLayerRenderer(DepthWallpaper wallpaper, GlassTransform transform, Calendar calendar, FontProvider fontProvider) {
        this.wallpaper = wallpaper;
        this.transform = transform;
        this.calendar = calendar;
        this.fontProvider = fontProvider;
    }

    @Override
    public void draw(Canvas canvas, int mode) {
        // Unlike the clock layer there is no hour format or pass, so the canvas and mode are the
        // only arguments that differ between calls.
        DepthRenderer.drawDate(canvas, this.wallpaper, this.transform, this.calendar, this.fontProvider, mode);
    }
}
