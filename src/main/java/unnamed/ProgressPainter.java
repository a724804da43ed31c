/*
 * Static painters that draw widget content onto the PaintContext's canvas within its bounds, sized
 * from its base text size and dp conversion. drawUsage shows a used/free amount as a ring, as two
 * text lines or as a labeled bar, depending on the "variant" setting. drawIconText places an icon
 * beside or above a title and subtitle, and drawPercentBar draws an icon, bar and percent in a
 * column or a row. All three take colors from the context's foreground color at reduced alpha.
 * Shapes go through ShapePainter, and icons through drawIcon. The last two methods map toggle keys
 * to icons and to their on/off state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProgressPainter {
    /**
     * Default fill for usage progress, used when the config has no "progressColor".
     */
    public static final int ACCENT_COLOR = Color.parseColor("#FF2028");

    /**
     * "vertical" and "horizontal" force the result; any other value is decided by shape, so 100
     * wide by 140 tall is vertical because 140 exceeds 135.
     */
    public static boolean isVertical(PaintContext paintContext) {
        WidgetConfig widgetConfig = paintContext.config;
        RectF bounds = paintContext.bounds;
        String orientation = ConfigReader.getString(widgetConfig, "orientation", "auto");
        return StringUtil.areEqual(orientation, "vertical") || (!StringUtil.areEqual(orientation, "horizontal") && bounds.height() > bounds.width() * 1.35f);
    }

    /**
     * progress is taken as a 0–1 fraction: the ring and bar receive it as is, and it is multiplied
     * by 100 for the percent label.
     */
    public static final void drawUsage(PaintContext paintContext, float progress, long used, long free, long total, IconType iconType, String label) {
        Canvas canvas = paintContext.canvas;
        WidgetConfig widgetConfig = paintContext.config;
        float baseSize = paintContext.style.baseTextSize;
        RectF bounds = paintContext.bounds;
        boolean showFree = ConfigReader.getBoolean(widgetConfig, "showFree", true);
        int progressColor = paintContext.configColor(ACCENT_COLOR, "progressColor");
        int trackColor = ColorUtil.withAlpha(paintContext.foregroundColor(), 0.16f);
        String amountText;
        // showFree defaults to true, so the amount reads like "X free" unless the config turns it
        // off, giving "used / total" instead.
        if (showFree) {
            amountText = ByteFormatter.format(free) + " free";
        } else {
            amountText = ByteFormatter.format(used) + " / " + ByteFormatter.format(total);
        }
        String variant = ConfigReader.getString(widgetConfig, "variant", "bar");
        if (StringUtil.areEqual(variant, "circular")) {
            // Worked example: bounds of 200 by 100 give radius 43 and stroke 8.6; the ring path
            // sits at 38.7 so the stroke's outer edge lands on radius 43.
            float radius = 0.86f * (Math.min(bounds.width(), bounds.height()) / 2.0f);
            float strokeWidth = radius * 0.2f;
            ConcurrentHashMap cache = ShapePainter.cache;
            ShapePainter.drawRing(canvas, bounds.centerX(), bounds.centerY(), radius - (strokeWidth / 2.0f), progress, trackColor, progressColor, strokeWidth);
            Paint percentPaint = PaintContext.createPaint(paintContext, baseSize * 0.85f, "bold", "center", 2);
            // The cast truncates, so a progress of 0.999 shows 99% and only a full 1.0 shows 100%.
            String percentText = ((int) (progress * 100)) + "%";
            float baseline = PaintContext.centerBaseline(paintContext, percentPaint);
            float innerRadius = radius - strokeWidth;
            // The percent text may span at most 1.6 times the inner radius, keeping it inside the
            // ring's hole.
            PaintContext.drawCenteredText(paintContext, percentText, percentPaint, baseline, 1.6f * innerRadius, 48);
            // In compact mode only the ring and percent are drawn; the amount line below them is
            // dropped.
            if (paintContext.isCompact()) {
                return;
            }
            Paint amountPaint = PaintContext.createPaint(paintContext, 0.42f * baseSize, null, "center", 6);
            amountPaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.6f));
            PaintContext.drawCenteredText(paintContext, amountText, amountPaint, paintContext.lineHeight(amountPaint) + baseline, innerRadius * 1.7f, 48);
            return;
        }
        if (StringUtil.areEqual(variant, "text")) {
            Paint labelPaint = PaintContext.createPaint(paintContext, 0.5f * baseSize, null, null, 14);
            labelPaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.6f));
            Paint amountPaint = PaintContext.createPaint(paintContext, baseSize * 1.05f, "bold", null, 10);
            float labelHeight = paintContext.lineHeight(labelPaint);
            float totalHeight = paintContext.lineHeight(amountPaint) + labelHeight;
            float top = bounds.top;
            // Centers the two-line block vertically: half the spare height is added to the top,
            // and subtracting the negative ascent moves the label's baseline down to where its
            // glyph tops meet that start.
            float labelBaseline = (bounds.height() - totalHeight) / 2.0f + top - labelPaint.getFontMetrics().ascent;
            PaintContext.drawCenteredText(paintContext, label, labelPaint, labelBaseline, 0.0f, 56);
            // The amount's baseline sits at the label's descent plus the amount's ascent depth, so
            // the second line starts exactly where the first ends.
            PaintContext.drawCenteredText(paintContext, amountText, amountPaint, (labelPaint.getFontMetrics().descent - amountPaint.getFontMetrics().ascent) + labelBaseline, 0.0f, 56);
            return;
        }
        float iconSize;
        // An icon is shown only when the bar is wider than 120 dp, at half the height but no more
        // than 20 dp; otherwise the label starts at the left edge.
        if (bounds.width() > paintContext.dp(120.0f)) {
            iconSize = Math.min(bounds.height() * 0.5f, paintContext.dp(20.0f));
        } else {
            iconSize = 0.0f;
        }
        Paint labelPaint = PaintContext.createPaint(paintContext, baseSize * 0.52f, null, "left", 6);
        labelPaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.72f));
        Paint amountPaint = PaintContext.createPaint(paintContext, baseSize * 0.52f, null, "right", 6);
        amountPaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.72f));
        float barHeight = Math.min(bounds.height() * 0.28f, paintContext.dp(12.0f));
        float centerY = bounds.centerY();
        float halfBar = barHeight / 2.0f;
        // Label, amount and icon share one baseline 5 dp above the bar's top edge; the bar is at
        // most 28% of the height and 12 dp, centered vertically.
        float textBaseline = centerY - halfBar - paintContext.dp(5.0f);
        // With an icon, the label is pushed right past it plus a 6 dp gap.
        float labelX = bounds.left + (iconSize > 0.0f ? paintContext.dp(6.0f) + iconSize : 0.0f);
        if (iconSize > 0.0f) {
            ConcurrentHashMap cache = ShapePainter.cache;
            float left = bounds.left;
            ShapePainter.drawIcon(canvas, iconType, new RectF(left, textBaseline - iconSize, iconSize + left, textBaseline), ColorUtil.withAlpha(paintContext.foregroundColor(), 0.6f), paintContext.dp(1.5f), false, 96);
        }
        paintContext.drawText(label, labelX, textBaseline, labelPaint);
        paintContext.drawText(amountText, bounds.right, textBaseline, amountPaint);
        ConcurrentHashMap cache = ShapePainter.cache;
        ShapePainter.drawBar(canvas, new RectF(bounds.left, bounds.centerY() - halfBar, bounds.right, bounds.centerY() + halfBar), progress, trackColor, progressColor, 96);
    }

    /**
     * Of signalLevel, bitmap and iconType, only the first that drawIcon accepts in its own order
     * of preference is drawn.
     */
    public static final void drawIconText(PaintContext paintContext, IconType iconType, int color, String title, String subtitle, Integer signalLevel, boolean filled, Bitmap bitmap) {
        float baseSize = paintContext.style.baseTextSize;
        RectF bounds = paintContext.bounds;
        boolean noSubtitle = false;
        // A blank title, or any title in compact mode, is treated as absent; a blank subtitle is
        // likewise dropped.
        boolean hasTitle = (title == null || TextUtil.isBlank(title) || paintContext.isCompact()) ? false : true;
        if (subtitle == null || TextUtil.isBlank(subtitle)) {
            noSubtitle = true;
        }
        String orientation = ConfigReader.getString(paintContext.config, "orientation", "auto");
        boolean vertical = StringUtil.areEqual(orientation, "vertical");
        // Icon on the left and text on the right, unless the layout is vertical or there is no text
        boolean useRow;
        // Unlike isVertical, "auto" picks the row layout only when the width exceeds 1.35 times
        // the height, so near-square bounds fall to the column layout.
        if (!vertical) {
            useRow = StringUtil.areEqual(orientation, "horizontal") || bounds.width() > bounds.height() * 1.35f;
        } else {
            useRow = false;
        }
        // A row layout with no text to show falls through to the column layout, where both text
        // heights are zero and the icon gets the full height.
        if (useRow && (hasTitle || !noSubtitle)) {
            String shownTitle = hasTitle ? title : null;
            String shownSubtitle = !noSubtitle ? subtitle : null;
            Paint titlePaint = PaintContext.createPaint(paintContext, baseSize * 0.68f, "bold", null, 10);
            titlePaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.9f));
            Paint subtitlePaint = PaintContext.createPaint(paintContext, baseSize * 0.52f, null, null, 14);
            subtitlePaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.6f));
            if (shownTitle != null) {
                shownTitle = paintContext.formatText(shownTitle);
            }
            if (shownSubtitle != null) {
                shownSubtitle = paintContext.formatText(shownSubtitle);
            }
            float textHeight = (shownTitle != null ? paintContext.lineHeight(titlePaint) : 0.0f) + (shownSubtitle != null ? paintContext.lineHeight(subtitlePaint) : 0.0f);
            // When the two lines are taller than the bounds, both paints shrink by the same ratio;
            // 60 px of text in 45 px of height scales both sizes by 0.75.
            if (textHeight > bounds.height() && textHeight > 0.0f) {
                float scale = bounds.height() / textHeight;
                titlePaint.setTextSize(titlePaint.getTextSize() * scale);
                subtitlePaint.setTextSize(subtitlePaint.getTextSize() * scale);
            }
            float centerX = bounds.centerX();
            float iconAreaWidth = centerX - bounds.left;
            // The left half of the bounds holds the icon, centered in it, at most 74% of the
            // height and 72% of that half's width; the text starts at the horizontal center.
            float iconSize = Math.min(bounds.height() * 0.74f, 0.72f * iconAreaWidth);
            float iconCenterX = iconAreaWidth / 2.0f + bounds.left;
            float halfIcon = iconSize / 2.0f;
            RectF iconRect = new RectF(iconCenterX - halfIcon, bounds.centerY() - halfIcon, iconCenterX + halfIcon, bounds.centerY() + halfIcon);
            float textWidth = bounds.right - centerX;
            if (shownTitle != null) {
                PaintContext.fitTextSize(shownTitle, textWidth, paintContext.dp(7.0f), titlePaint);
            }
            if (shownSubtitle != null) {
                PaintContext.fitTextSize(shownSubtitle, textWidth, paintContext.dp(7.0f), subtitlePaint);
            }
            float measured = Math.max(shownTitle != null ? titlePaint.measureText(shownTitle) : 0.0f, shownSubtitle != null ? subtitlePaint.measureText(shownSubtitle) : 0.0f);
            // The text rectangle is only as wide as the longer line, capped at the right half, so
            // alignedX aligns against the text block rather than the whole half.
            float textRectWidth = measured > textWidth ? textWidth : measured;
            RectF textRect = new RectF(centerX, bounds.top, textRectWidth + centerX, bounds.bottom);
            drawIcon(paintContext, iconRect, iconType, color, signalLevel, filled, bitmap);
            float titleHeight = shownTitle != null ? paintContext.lineHeight(titlePaint) : 0.0f;
            float subtitleHeight = 0.0f;
            if (shownSubtitle != null) {
                subtitleHeight = paintContext.lineHeight(subtitlePaint);
            }
            // Lines stack from a top that centers their combined height on the bounds, and each
            // baseline is placed from the line's own center.
            float lineTop = bounds.centerY() - ((titleHeight + subtitleHeight) / 2.0f);
            if (shownTitle != null) {
                paintContext.drawText(ColorUtil.ellipsize(shownTitle, titlePaint, textWidth), PaintContext.alignedX(textRect, titlePaint), PaintContext.baselineForCenter(titlePaint, (titleHeight / 2.0f) + lineTop), titlePaint);
                lineTop += titleHeight;
            }
            if (shownSubtitle != null) {
                paintContext.drawText(ColorUtil.ellipsize(shownSubtitle, subtitlePaint, textWidth), PaintContext.alignedX(textRect, subtitlePaint), PaintContext.baselineForCenter(subtitlePaint, (subtitleHeight / 2.0f) + lineTop), subtitlePaint);
                return;
            }
            return;
        }
        Paint titlePaint = PaintContext.createPaint(paintContext, baseSize * 0.52f, "bold", null, 10);
        titlePaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.85f));
        Paint subtitlePaint = PaintContext.createPaint(paintContext, baseSize * 0.46f, null, null, 14);
        subtitlePaint.setColor(ColorUtil.withAlpha(paintContext.foregroundColor(), 0.6f));
        float titleHeight = hasTitle ? paintContext.lineHeight(titlePaint) : 0.0f;
        float subtitleHeight = !noSubtitle ? paintContext.lineHeight(subtitlePaint) : 0.0f;
        // Text takes its height from the bottom, and the icon area gets what is left but never
        // less than 35% of the height; with 100 px of bounds and 70 px of text it gets 35 px, and
        // the text then overflows the bottom.
        float iconAreaHeight = bounds.height() - (titleHeight + subtitleHeight);
        float minIconArea = bounds.height() * 0.35f;
        if (iconAreaHeight < minIconArea) {
            iconAreaHeight = minIconArea;
        }
        float iconSize = Math.min(0.86f * iconAreaHeight, bounds.width() * 0.62f);
        // The icon square, at most 86% of the area's height and 62% of the width, is centered both
        // ways within the icon area.
        RectF iconRect = new RectF(bounds.centerX() - (iconSize / 2.0f), bounds.top + ((iconAreaHeight - iconSize) / 2.0f), bounds.centerX() + (iconSize / 2.0f), ((iconAreaHeight + iconSize) / 2.0f) + bounds.top);
        drawIcon(paintContext, iconRect, iconType, color, signalLevel, filled, bitmap);
        float lineY = bounds.top + iconAreaHeight;
        if (hasTitle) {
            // Each text line starts where the previous one ended: its baseline is the current y
            // plus the ascent depth, and the next y is that baseline plus the descent.
            float baseline = lineY + (-titlePaint.getFontMetrics().ascent);
            paintContext.drawText(ColorUtil.ellipsize(title, titlePaint, bounds.width()), PaintContext.alignedX(bounds, titlePaint), baseline, titlePaint);
            lineY = baseline + titlePaint.getFontMetrics().descent;
        }
        if (!noSubtitle) {
            paintContext.drawText(ColorUtil.ellipsize(subtitle, subtitlePaint, bounds.width()), PaintContext.alignedX(bounds, subtitlePaint), lineY + (-subtitlePaint.getFontMetrics().ascent), subtitlePaint);
        }
    }

    public static final void drawPercentBar(PaintContext paintContext, int percent, IconType iconType, int fillColor, int trackColor, boolean showIcon, boolean showText) {
        Canvas canvas = paintContext.canvas;
        // percent is turned into a fraction without clamping, so 37 becomes 0.37 and values
        // outside 0–100 pass through unchanged.
        float progress = percent / 100.0f;
        boolean vertical = isVertical(paintContext);
        RectF bounds = paintContext.bounds;
        Paint textPaint = PaintContext.createPaint(paintContext, paintContext.style.baseTextSize * 0.7f, "bold", null, 10);
        String percentText = percent + "%";
        if (vertical) {
            float iconSize;
            if (showIcon) {
                iconSize = Math.min(bounds.width() * 0.6f, paintContext.dp(22.0f));
            } else {
                iconSize = 0.0f;
            }
            float textHeight;
            if (showText) {
                textHeight = paintContext.lineHeight(textPaint);
            } else {
                textHeight = 0.0f;
            }
            float barTop = bounds.top;
            if (showIcon) {
                barTop += paintContext.dp(6.0f) + iconSize;
            }
            // In the vertical layout the icon sits at the top, the bar follows 6 dp below it, and
            // the bar ends above the percent text plus a 4 dp gap; each part shrinks to zero when
            // disabled.
            float barBottom = (bounds.bottom - textHeight) - (showText ? paintContext.dp(4.0f) : 0.0f);
            float barWidth = Math.min(bounds.width() * 0.5f, paintContext.dp(26.0f));
            if (showIcon) {
                RectF iconRect = new RectF(bounds.centerX() - (iconSize / 2.0f), bounds.top, bounds.centerX() + (iconSize / 2.0f), bounds.top + iconSize);
                ConcurrentHashMap cache = ShapePainter.cache;
                ShapePainter.drawIcon(canvas, iconType, iconRect, ColorUtil.withAlpha(paintContext.foregroundColor(), 0.8f), paintContext.dp(1.6f), false, 96);
            }
            RectF barRect = new RectF(bounds.centerX() - (barWidth / 2.0f), barTop, bounds.centerX() + (barWidth / 2.0f), barBottom);
            ConcurrentHashMap cache = ShapePainter.cache;
            ShapePainter.drawBar(canvas, barRect, progress, trackColor, fillColor, 64);
            if (showText) {
                PaintContext.drawCenteredText(paintContext, percentText, textPaint, bounds.bottom - textPaint.getFontMetrics().descent, 0.0f, 56);
                return;
            }
            return;
        }
        float iconSize = 0.0f;
        if (showIcon) {
            iconSize = Math.min(bounds.height() * 0.72f, paintContext.dp(24.0f));
        }
        float textWidth = 0.0f;
        if (showText) {
            // Room is reserved for the widest text, "100%", so the bar keeps the same length
            // whatever the value.
            float measureText = textPaint.measureText("100%");
            textWidth = paintContext.dp(6.0f) + measureText;
        }
        float barLeft = bounds.left + (showIcon ? paintContext.dp(8.0f) + iconSize : 0.0f);
        float barRight = bounds.right - textWidth;
        float barHeight = Math.min(bounds.height() * 0.42f, paintContext.dp(14.0f));
        if (showIcon) {
            RectF iconRect = new RectF(bounds.left, bounds.centerY() - (iconSize / 2.0f), bounds.left + iconSize, bounds.centerY() + (iconSize / 2.0f));
            ConcurrentHashMap cache = ShapePainter.cache;
            ShapePainter.drawIcon(canvas, iconType, iconRect, ColorUtil.withAlpha(paintContext.foregroundColor(), 0.8f), paintContext.dp(1.6f), false, 96);
        }
        // If the icon and the reserved text leave no width, the bar is skipped rather than drawn
        // inverted.
        if (barRight > barLeft) {
            RectF barRect = new RectF(barLeft, bounds.centerY() - (barHeight / 2.0f), barRight, bounds.centerY() + (barHeight / 2.0f));
            ConcurrentHashMap cache = ShapePainter.cache;
            ShapePainter.drawBar(canvas, barRect, progress, trackColor, fillColor, 96);
        }
        if (showText) {
            // A copy is right-aligned so the shared text paint keeps its own alignment, and the
            // text ends flush with the right edge.
            Paint rightPaint = new Paint(textPaint);
            rightPaint.setTextAlign(Paint.Align.RIGHT);
            paintContext.drawText(percentText, bounds.right, PaintContext.centerBaseline(paintContext, rightPaint), rightPaint);
        }
    }

    /**
     * A non-null signalLevel takes precedence over a bitmap, which in turn takes precedence over
     * the vector iconType.
     */
    public static final void drawIcon(PaintContext paintContext, RectF rect, IconType iconType, int color, Integer signalLevel, boolean filled, Bitmap bitmap) {
        Canvas canvas = paintContext.canvas;
        if (signalLevel != null) {
            // Signal strength: four arcs, those up to the level drawn in the given color
            float maxRadius = 0.46f * rect.height();
            float strokeWidth = 0.09f * rect.height();
            float dotRadius = 0.055f * rect.height();
            // Shifts the arc center down so the span from the outer stroke's top to the dot's
            // bottom is centered; for a 100 px rect that is (46 + 4.5 - 5.5) / 2 = 22.5 px below
            // center.
            float centerY = rect.centerY() + (((strokeWidth / 2.0f) + maxRadius) - dotRadius) / 2.0f;
            ConcurrentHashMap cache = ShapePainter.cache;
            float centerX = rect.centerX();
            int level = signalLevel.intValue();
            int inactiveColor = ColorUtil.withAlpha(paintContext.foregroundColor(), 0.18f);
            // Arcs 1 to 4 have radii of a quarter up to the full maximum; level 2 colors the two
            // inner arcs and fades the rest, and level 0 fades them all while the dot keeps the
            // given color.
            for (int bar = 1; bar < 5; bar++) {
                float radius = (bar * maxRadius) / 4.0f;
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(bar <= level ? color : inactiveColor);
                // Each arc sweeps 90° starting at -135°, the quarter centered straight up on
                // Android's canvas.
                canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -135.0f, 90.0f, false, paint);
            }
            canvas.drawCircle(rect.centerX(), centerY, dotRadius, PaintContext.fillPaint(color));
            return;
        }
        if (bitmap != null) {
            Map cache = BitmapUtil.cache;
            // Flags 3 combine anti-aliasing with bitmap filtering, so the bitmap is scaled
            // smoothly into rect by the fit matrix.
            canvas.drawBitmap(bitmap, BitmapUtil.fitMatrix(rect, bitmap.getWidth(), bitmap.getHeight()), new Paint(3));
            return;
        }
        ConcurrentHashMap cache = ShapePainter.cache;
        ShapePainter.drawIcon(canvas, iconType, rect, color, paintContext.dp(1.9f), filled, 64);
    }

    /**
     * Several keys map to a related icon rather than a same-named one ("location" to COMPASS,
     * "data" to SIGNAL, "rotation" to PHONE); "dnd" and any unknown key get TOGGLE, and a null key
     * throws.
     */
    public static final IconType parseIconType(String key) {
        switch (key) {
            case "airplane":
                return IconType.AIRPLANE;
            case "location":
                return IconType.COMPASS;
            case "data":
                return IconType.SIGNAL;
            case "wifi":
                return IconType.WIFI;
            case "bluetooth":
                return IconType.BLUETOOTH;
            case "rotation":
                return IconType.PHONE;
            case "flashlight":
                return IconType.FLASHLIGHT;
            default:
                return IconType.TOGGLE;
        }
    }

    /**
     * Reads the ToggleState flag matching the key; "dnd" has a state here but no icon of its own,
     * and unknown keys report off.
     */
    public static final boolean isToggleEnabled(String key, ToggleState toggleState) {
        switch (key) {
            case "airplane":
                return toggleState.airplaneOn;
            case "location":
                return toggleState.locationOn;
            case "data":
                return toggleState.dataOn;
            case "dnd":
                return toggleState.dndOn;
            case "wifi":
                return toggleState.wifiOn;
            case "bluetooth":
                return toggleState.bluetoothOn;
            case "rotation":
                return toggleState.rotationOn;
            case "flashlight":
                return toggleState.flashlightOn;
            default:
                return false;
        }
    }
}
