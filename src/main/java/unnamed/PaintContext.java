package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Locale;

/**
 * What a widget part is drawn with: the canvas, the bounds it fills, the widget's settings, its
 * foreground colour, the base text size the part's sizes derive from, and the screen density.
 */
public final class PaintContext {
    public final Canvas canvas;
    public final RectF bounds;
    public final WidgetConfig config;
    /** The text sizes; style and theme are the same sizes under the names the parts read. */
    public final TextSizes style;
    public final TextSizes theme;
    public final int foreground;
    public final float density;

    public PaintContext(Canvas canvas, RectF bounds, WidgetConfig config, float baseTextSize, int foreground, float density) {
        this.canvas = canvas;
        this.bounds = bounds;
        this.config = config;
        this.style = new TextSizes(baseTextSize);
        this.theme = this.style;
        this.foreground = foreground;
        this.density = density;
    }

    /** The base text size of a part. */
    public static final class TextSizes {
        public final float baseTextSize;
        public final float textSize;

        public TextSizes(float size) {
            this.baseTextSize = size;
            this.textSize = size;
        }
    }

    public int foregroundColor() {
        return this.foreground;
    }

    /** The colour set under key in the widget's settings, else the fallback. */
    public int resolveColor(int fallback, String key) {
        return ColorUtil.parseColor(fallback, ConfigReader.getString(this.config, key, null));
    }

    public int configColor(int fallback, String key) {
        return resolveColor(fallback, key);
    }

    /** Parts smaller than 56 dp on a side leave out their secondary lines. */
    public boolean isCompact() {
        return Math.min(this.bounds.width(), this.bounds.height()) < dp(56.0F);
    }

    public float dp(float value) {
        return value * this.density;
    }

    public float lineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** The text as the widget's "textTransform" setting writes it (upper, lower, else unchanged). */
    public String formatText(String text) {
        String transform = ConfigReader.getString(this.config, "textTransform", "none");
        if (transform.equals("upper") || transform.equals("uppercase")) {
            return text.toUpperCase(Locale.getDefault());
        }
        if (transform.equals("lower") || transform.equals("lowercase")) {
            return text.toLowerCase(Locale.getDefault());
        }
        return text;
    }

    public void drawText(String text, float x, float y, Paint paint) {
        this.canvas.drawText(text, x, y, paint);
    }

    /** A text paint in the foreground colour: size in px, weight ("bold"), align ("left", "right", else centred). */
    public static Paint textPaint(PaintContext paintContext, float size, String weight, String align, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintContext.foregroundColor());
        paint.setTextSize(Math.max(1.0F, size));
        if ("bold".equals(weight)) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        paint.setTextAlign("left".equals(align) ? Paint.Align.LEFT : "right".equals(align) ? Paint.Align.RIGHT : Paint.Align.CENTER);
        return paint;
    }

    public static Paint createPaint(PaintContext paintContext, float size, String weight, String align, int mask) {
        return textPaint(paintContext, size, weight, align, mask);
    }

    public static Paint strokePaint(PaintContext paintContext, int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        return paint;
    }

    public static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    /** The baseline that centres the paint's text vertically in the bounds. */
    public static float centerBaseline(PaintContext paintContext, Paint paint) {
        return baselineForCenter(paint, paintContext.bounds.centerY());
    }

    public static float baselineForCenter(Paint paint, float centerY) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return centerY - (metrics.ascent + metrics.descent) / 2.0F;
    }

    /** The text centred across the bounds on the baseline, shrunk to maxWidth when one is given (> 0), else cut to the bounds. */
    public static void drawCenteredText(PaintContext paintContext, String text, Paint paint, float baseline, float maxWidth, int mask) {
        Paint centred = new Paint(paint);
        centred.setTextAlign(Paint.Align.CENTER);
        float width = maxWidth > 0.0F ? maxWidth : paintContext.bounds.width();
        fitTextSize(text, width, paintContext.dp(7.0F), centred);
        paintContext.drawText(ColorUtil.ellipsize(text, centred, width), paintContext.bounds.centerX(), baseline, centred);
    }

    public static void drawFittedText(PaintContext paintContext, String text, Paint paint, float baseline, float maxWidth, int mask) {
        drawCenteredText(paintContext, text, paint, baseline, maxWidth, mask);
    }

    /** Shrinks the paint's text size until the text fits the width, down to minSize. */
    public static void fitTextSize(String text, float width, float minSize, Paint paint) {
        float measured = paint.measureText(text);
        if (measured > width && measured > 0.0F) {
            paint.setTextSize(Math.max(minSize, paint.getTextSize() * width / measured));
        }
    }

    /** The x to draw at so the text sits in rect as the paint aligns it. */
    public static float alignedX(RectF rect, Paint paint) {
        Paint.Align align = paint.getTextAlign();
        return align == Paint.Align.LEFT ? rect.left : align == Paint.Align.RIGHT ? rect.right : rect.centerX();
    }
}
