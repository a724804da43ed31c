/*
 * Draws a compass face on the widget canvas: a faint ring, four labels and 24 tick marks rotated
 * by the heading, a fixed diamond needle, and optionally a heading readout below the dial. The
 * heading comes from CompassState, which is read from SharedPreferences whenever the cached value
 * is zero. Every size is a fraction of the dial radius, so the drawing scales with the bounds. The
 * host is given a refresh interval of 60 seconds.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Iterator;

public final class CompassWidgetRenderer implements WidgetRenderer {
    /**
     * Resolved once, when the class loads, from the accent colour. On each draw it is passed to
     * resolveColor under the "needleColor" key.
     */
    public static final int NEEDLE_COLOR;

    static {
        // Color.parseColor throws on a colour it cannot read, which would fail the class's loading.
        NEEDLE_COLOR = ColorUtil.parseColor(ProgressPainter.ACCENT_COLOR, "");
    }

    @Override
    public final long getRefreshInterval() {
        return 60000L;
    }

    @Override
    public final void draw(PaintContext paintContext) {
        // A cached heading of exactly 0 counts as not loaded, so a true heading of 0 re-reads the
        // preference on every draw. With no preferences the heading stays 0.
        float heading = 0.0f;
        if (CompassState.heading == 0.0f) {
            SharedPreferences sharedPreferences = CompassState.prefs;
            if (sharedPreferences != null) {
                heading = sharedPreferences.getFloat("compass_heading", 0.0f);
            }
            CompassState.heading = heading;
        } else {
            heading = CompassState.heading;
        }
        int needleColor = paintContext.resolveColor(NEEDLE_COLOR, "needleColor");
        boolean showDegrees = true;
        // Degrees are hidden when the config turns them off or when the context is compact.
        if (!ConfigReader.getBoolean(paintContext.config, "showDegrees", true) || paintContext.isCompact()) {
            showDegrees = false;
        }
        // Example: bounds of 200 by 160 give outerRadius = 160 / 2 * 0.9 = 72. With degrees shown,
        // the dial radius is 0.82 * 72 ≈ 59 and the centre moves up by 72 * 0.15 = 10.8 to leave
        // room for the readout.
        float outerRadius = Math.min(paintContext.bounds.width(), paintContext.bounds.height()) / 2.0f * 0.9f;
        float radius = showDegrees ? 0.82f * outerRadius : outerRadius;
        float centerX = paintContext.bounds.centerX();
        RectF bounds = paintContext.bounds;
        float centerY = showDegrees ? bounds.centerY() - outerRadius * 0.15f : bounds.centerY();

        paintContext.canvas.drawCircle(centerX, centerY, radius,
                PaintContext.strokePaint(paintContext, ColorUtil.withAlpha(paintContext.foregroundColor(), 0.25f), 0.045f * radius));
        Paint labelPaint = PaintContext.textPaint(paintContext, paintContext.theme.textSize * 0.45f, null, "center", 6);
        Iterator iterator = CollectionUtils.listOf(new String[]{"", "", "", ""}).iterator();
        int i = 0;
        while (iterator.hasNext()) {
            int i2 = i + 1;
            String str = (String) iterator.next();
            // The angle i * 90 - heading - 90 puts index 0 at the top (canvas angle -90) when the
            // heading is 0. Subtracting the heading turns the card against the device: a heading
            // of 90 puts index 0 at -180, which is the left side.
            double radians = Math.toRadians(i * 90.0f - heading - 90.0f);
            double distance = radius;
            // Labels sit at 78% of the radius, inside the ring.
            float x = (float) (Math.cos(radians) * distance * 0.78f) + centerX;
            float y = (float) (Math.sin(radians) * distance * 0.78f) + centerY;
            if (StringUtil.areEqual(str, "")) {
                labelPaint.setColor(needleColor);
            } else {
                labelPaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.55f));
            }
            float ascent = labelPaint.getFontMetrics().ascent;
            float descent = labelPaint.getFontMetrics().descent;
            // Offsetting the baseline by -(ascent + descent) / 2 centres the glyphs vertically on
            // the point, because ascent is negative.
            paintContext.drawText(str, x, y - (ascent + descent) / 2.0f, labelPaint);
            i = i2;
        }
        // There are 24 ticks, 15 degrees apart. Every sixth tick starts at 88% of the radius and
        // so is longer; the others start at 93%.
        for (i = 0; i < 24; i++) {
            double radians = Math.toRadians(i * 15.0f - heading - 90.0f);
            float innerRadius = radius * (i % 6 == 0 ? 0.88f : 0.93f);
            Canvas canvas = paintContext.canvas;
            double inner = innerRadius;
            double outer = radius;
            // Every tick ends at 99% of the radius.
            canvas.drawLine(centerX + (float) (Math.cos(radians) * inner),
                    centerY + (float) (Math.sin(radians) * inner),
                    (float) (Math.cos(radians) * outer * 0.99f) + centerX,
                    centerY + (float) (Math.sin(radians) * outer * 0.99f),
                    PaintContext.strokePaint(paintContext, ColorUtil.withAlpha(paintContext.foregroundColor(), 0.3f), radius * 0.02f));
        }
        // The needle is never rotated: its tip always points up while the card turns beneath it.
        // Example with radius 59: length 35.4, tail 0.16 * 35.4 ≈ 5.7 below the centre, half-width
        // 0.22 * 35.4 ≈ 7.8.
        float needleLength = radius * 0.6f;
        Path path = new Path();
        path.moveTo(centerX, centerY - needleLength);
        float halfWidth = 0.22f * needleLength;
        path.lineTo(centerX + halfWidth, centerY);
        path.lineTo(centerX, needleLength * 0.16f + centerY);
        path.lineTo(centerX - halfWidth, centerY);
        path.close();
        paintContext.canvas.drawPath(path, PaintContext.fillPaint(needleColor));
        // A hub dot with a radius of 6% of the dial radius covers the needle's middle.
        paintContext.canvas.drawCircle(centerX, centerY, radius * 0.06f, PaintContext.fillPaint(paintContext.foregroundColor()));
        if (!showDegrees) {
            return;
        }
        Paint degreePaint = PaintContext.textPaint(paintContext, paintContext.theme.textSize * 0.6f, "bold", "center", 2);
        String[] strArr = {"", "", "", "", "", "", "", ""};
        // (heading + 22.5) % 360 / 45 picks one of eight 45-degree sectors. A heading of 350 gives
        // 372.5 % 360 = 12.5, and 12.5 / 45 truncates to 0. A heading of 100 gives 122.5 / 45,
        // which truncates to 2. coerceIn keeps the index within 0 to 7.
        String str = (int) heading + "" + strArr[RangeUtils.coerceIn((int) ((heading + 22.5f) % 360.0f / 45.0f), 0, 7)];
        // The baseline sits below the dial's bottom edge by 8% of the radius plus the text ascent,
        // and the text is fitted to 90% of the width.
        PaintContext.drawFittedText(paintContext, str, degreePaint,
                radius * 0.08f + (centerY + radius) - degreePaint.getFontMetrics().ascent,
                paintContext.bounds.width() * 0.9f, 48);
    }

    @Override
    public final String getType() {
        return "compass";
    }
}
