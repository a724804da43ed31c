/*
 * Carries the arguments of one clock draw into a depth layer. The constructor stores the
 * wallpaper, transform, calendar, hour format, font source and pass, and each draw call forwards
 * all of them, with the canvas and mode, to DepthRenderer.drawClock, so one instance can redraw
 * the same clock whenever its layer asks.
 */
package unnamed;

import android.graphics.Canvas;

import com.talvelor.depth.DepthRenderer;
import com.talvelor.depth.DepthWallpaper;

import java.util.Calendar;

/** Draws the clock into a depth buffer; pass 2 leaves the glow to its own buffer. */
public final class ClockLayerRenderer implements LayerDrawer {
    public final DepthWallpaper wallpaper;
    public final GlassTransform transform;
    public final Calendar calendar;
    public final boolean use24Hour;
    public final FontProvider fontProvider;
    /**
     * Passed through unchanged; drawClock decides what each pass number draws.
     */
    public final int pass;

    public ClockLayerRenderer(DepthWallpaper wallpaper, GlassTransform transform, Calendar calendar, boolean use24Hour, FontProvider fontProvider, int pass) {
        this.wallpaper = wallpaper;
        this.transform = transform;
        this.calendar = calendar;
        this.use24Hour = use24Hour;
        this.fontProvider = fontProvider;
        this.pass = pass;
    }

    @Override
    public void draw(Canvas canvas, int mode) {
        // Only the canvas and the mode change from call to call; everything else is fixed at
        // construction, so the same renderer can be asked for different modes.
        DepthRenderer.drawClock(canvas, this.wallpaper, this.transform, this.calendar, this.use24Hour, this.fontProvider, this.pass, mode);
    }
}
