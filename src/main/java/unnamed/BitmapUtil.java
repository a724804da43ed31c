/*
 * Produces a new ARGB_8888 bitmap on each call for one of two passes. The chrome pass paints only
 * the rounded background card and an optional border. The content pass paints an optional cropped
 * photo and then, inside an inset area, either a fitted layout of nodes, the registered renderer
 * for the widget type, a grid of group slots, or the label. Node texts and image sources are
 * filled from {name} bindings by fill and bind, which read the clock, the weather cache, the
 * battery broadcast, the timer and stopwatch preferences and the widget's values. Decoded app
 * icons and pictures stay in the static cache map, which is shared across calls and threads;
 * nothing in this class removes its entries.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws a widget into bitmaps: the chrome (background card, border) and the content: its layout's
 * elements with their bound values (reporting the tap regions of elements with actions), else the
 * renderer of its kind, its group slots or its label.
 */
public final class BitmapUtil {
    /** Decoded pictures by source (a file with its change time, a content URI, "app:" and a package). */
    public static final Map cache = new ConcurrentHashMap<>();
    /** The renderers of kinds drawn without a layout, by kind. */
    static final Map renderers = Collections.singletonMap("compass", new CompassWidgetRenderer());
    /** A binding in a text: {name} or {name | filter}; group 1 is the name. */
    static final Pattern BINDING = Pattern.compile("\\{\\s*([A-Za-z0-9_.]+)\\s*(?:\\|[^}]*)?\\}");

    private BitmapUtil() {
    }

    /** The design size of a fitted layout in pixels: its canvas in dp, else 100 dp a cell. */
    public static Tuple contentSize(RectF bounds, WidgetDefinition definition, float density) {
        // Example: a 2x1 widget with no canvas at density 2.75 gives 200x100 dp, so 550x275 px.
        Dimensions canvas = definition.fit != null ? definition.fit.canvas : null;
        float width = canvas != null && canvas.width > 0.0F ? canvas.width : Math.max(1, definition.columns) * 100;
        float height = canvas != null && canvas.height > 0.0F ? canvas.height : Math.max(1, definition.rows) * 100;
        return new Tuple(Math.round(width * density), Math.round(height * density));
    }

    /** The padding inside the card: the style's padding in dp, else 12 dp, at most a quarter of each side. */
    public static Tuple insetFor(Context context, WidgetDefinition definition, int width, int height, WidgetFit mode) {
        float density = context.getResources().getDisplayMetrics().density;
        Float padding = definition.style != null ? definition.style.padding : null;
        float inset = (padding != null ? padding : 12.0F) * density;
        // Example: with no padding at density 3 the inset is 36 px, but a 100 px wide bitmap caps
        // it at 25, so insetX is 25.
        int insetX = (int) Math.min(inset, width / 4.0F);
        int insetY = (int) Math.min(inset, height / 4.0F);
        return new Tuple(insetX, insetY);
    }

    /**
     * Every call allocates a bitmap of at least 1x1 that the caller owns. The CHROME target
     * returns right after the card; any other target draws content. A non-null tapTargets list
     * receives the action regions of fitted nodes.
     */
    public static Bitmap renderBitmap(Context context, WidgetDefinition definition, Catalog catalog, int width, int height,
            ToggleState toggles, WidgetConfig widgetConfig, boolean clock, RenderTarget target, ContextAction onChange,
            Object unused, WidgetFit mode, List tapTargets, Bitmap chrome, int mask) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float density = context.getResources().getDisplayMetrics().density;
        // The merged configuration supplies colour fallbacks and bindings; the photo below is
        // still read from the widget's own values.
        WidgetConfig config = ConfigReader.resolve(definition, catalog.findType(definition.type), widgetConfig);
        WidgetStylePatch style = definition.style;
        if (target == RenderTarget.CHROME) {
            // An explicit false disables the card and returns a fully transparent bitmap; null
            // counts as enabled.
            if (style != null && Boolean.FALSE.equals(style.backgroundEnabled)) {
                return bitmap;
            }
            // A colour set in the style wins over the configured backgroundColor.
            String background = style != null && style.backgroundColor != null ? style.backgroundColor
                    : ConfigReader.getString(config, "backgroundColor", null);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(ColorUtil.parseColor(0xE61C1C1E, background));
            // The radius is in dp with a default of 16, so it is 44 px at density 2.75.
            float radius = (style != null && style.cornerRadius != null ? style.cornerRadius : 16.0F) * density;
            RectF card = new RectF(0.0F, 0.0F, w, h);
            canvas.drawRoundRect(card, radius, radius, fill);
            // A border is stroked only when both a colour and a positive width are set; the stroke
            // is centred on the card edge, so half of it falls outside the bitmap.
            if (style != null && style.borderColor != null && style.borderWidth != null && style.borderWidth > 0.0F) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setStrokeWidth(style.borderWidth * density);
                border.setColor(ColorUtil.parseColor(0, style.borderColor));
                canvas.drawRoundRect(card, radius, radius, border);
            }
            return bitmap;
        }
        // A chosen photo (a file URI kept in the widget's own values) covers the content, cropped
        // to the cell.
        String photo = widgetConfig != null ? ConfigReader.getString(widgetConfig, "photo", null) : null;
        // Only file: URIs are decoded here; any other value draws no photo, and a file that fails
        // to decode is skipped.
        if (photo != null && photo.startsWith("file:")) {
            Bitmap picture = android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(photo).getPath());
            if (picture != null) {
                // Centre-crop: the larger ratio makes the picture cover the cell. A 1000x500
                // picture in a 200x200 cell scales by 0.4 to 400x200, and left becomes -100, so
                // 100 px are cut from each side.
                float scale = Math.max((float) w / picture.getWidth(), (float) h / picture.getHeight());
                float left = (w - picture.getWidth() * scale) / 2.0F;
                float top = (h - picture.getHeight() * scale) / 2.0F;
                canvas.drawBitmap(picture, null, new RectF(left, top, left + picture.getWidth() * scale, top + picture.getHeight() * scale),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
        Tuple inset = insetFor(context, definition, w, h, mode);
        int insetX = ((Number) inset.first).intValue();
        int insetY = ((Number) inset.second).intValue();
        // The max keeps the inner rect at least one pixel wide and tall when the insets meet, so
        // later divisions by its width or height never divide by zero.
        RectF inner = new RectF(insetX, insetY, Math.max(insetX + 1, w - insetX), Math.max(insetY + 1, h - insetY));
        FitLayout fit = definition.fit;
        if (fit != null && fit.isEnabled()) {
            // The layout's canvas (else 100 units a cell) is stretched over the area inside the card.
            float canvasWidth = fit.canvas.width > 0.0F ? fit.canvas.width : Math.max(1, definition.columns) * 100.0F;
            float canvasHeight = fit.canvas.height > 0.0F ? fit.canvas.height : Math.max(1, definition.rows) * 100.0F;
            // Separate x and y scales stretch the layout to fill the area: a 200x100 canvas in a
            // 500x300 inner area scales x by 2.5 and y by 3.
            drawNodes(context, canvas, fit.nodes, inner.left, inner.top, inner.width() / canvasWidth, inner.height() / canvasHeight,
                    config, clock, inner, tapTargets, density, 0);
            // A fitted layout replaces the renderer, slot and label paths entirely.
            return bitmap;
        }
        // The base text size is the smallest of 30% of the inner height, 22% of its width and 28
        // dp; for a 500x300 inner area at density 3 that is min(90, 110, 84) = 84 px.
        PaintContext paintContext = new PaintContext(canvas, inner, config, Math.min(Math.min(inner.height() * 0.3F, inner.width() * 0.22F),
                28.0F * density), ColorUtil.parseColor(-1, definition.actions.textColor), density);
        // A renderer registered for the type comes first; only the compass type has one in the
        // map.
        WidgetRenderer renderer = (WidgetRenderer) renderers.get(definition.type);
        if (renderer != null) {
            renderer.draw(paintContext);
        } else if (GridWidgetTypes.TYPES.contains(definition.type)) {
            drawSlots(context, paintContext, definition, config);
        } else {
            // The label, at the top when the chronometer shows the stopwatch or timer in the middle.
            String label = definition.label == null ? "" : definition.label;
            Paint text = PaintContext.textPaint(paintContext, paintContext.style.baseTextSize * (clock ? 0.6F : 1.0F), null, "center", 0);
            // With the clock flag set, the label hangs from the inner top so its ascent touches
            // it; otherwise it is centred vertically.
            float baseline = clock ? inner.top - text.ascent() : PaintContext.centerBaseline(paintContext, text);
            PaintContext.drawCenteredText(paintContext, label, text, baseline, 0.0F, 0);
        }
        return bitmap;
    }

    /**
     * Draws each element at its frame (canvas units from the parent's origin, scaled), with its bound
     * values, and adds the tap region of each element with an action (fractions of the inner area).
     */
    static void drawNodes(Context context, Canvas canvas, List nodes, float left, float top, float scaleX, float scaleY,
            WidgetConfig config, boolean clock, RectF inner, List tapTargets, float density, int depth) {
        // Past depth 16 the deeper children are not drawn and add no tap regions.
        if (nodes == null || depth >= 16) {
            return;
        }
        // The smaller axis scale is used for sizes that must not stretch: corner radii, ring
        // thickness and font size.
        float scale = Math.min(scaleX, scaleY);
        for (Object item : nodes) {
            WidgetNode node = (WidgetNode) item;
            Dimensions frame = node.size;
            float x = left + frame.x * scaleX;
            float y = top + frame.y * scaleY;
            // A width or height of zero or less extends the element to the inner area's right or
            // bottom edge instead of giving it an empty frame.
            RectF rect = new RectF(x, y, frame.width > 0.0F ? x + frame.width * scaleX : inner.right,
                    frame.height > 0.0F ? y + frame.height * scaleY : inner.bottom);
            int color = ColorUtil.parseColor(-1, node.color);
            PaintContext paintContext = new PaintContext(canvas, rect, config, rect.height() * 0.6F, color, density);
            // Opacity is a percentage; below 100 the element and its children draw into an
            // offscreen layer with alpha opacity*255/100, so 50 gives 127, and a negative value
            // counts as 0. -1 marks that no layer was saved.
            int saved = node.opacity < 100 ? canvas.saveLayerAlpha(rect, Math.max(0, node.opacity) * 255 / 100) : -1;
            // Unknown types draw nothing themselves, but their children and tap regions are still
            // handled.
            String type = node.type.toLowerCase(Locale.ROOT);
            if (type.equals("text")) {
                drawText(paintContext, node, fill(context, node.text, config, clock), scale);
            } else if (type.equals("shape")) {
                Paint paint = PaintContext.fillPaint(ColorUtil.parseColor(0, node.fill));
                if (node.shape.equals("circle") || node.shape.equals("oval")) {
                    canvas.drawOval(rect, paint);
                } else {
                    // "rect" forces square corners; any other shape that is not an oval is rounded
                    // by the element's corner radius.
                    float radius = node.shape.equals("rect") ? 0.0F : node.cornerRadius * scale;
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
            } else if (type.equals("progress")) {
                // The value is a percentage once its bindings are filled; text that does not parse
                // counts as 0.
                float progress = parseFloat(fill(context, node.value, config, false)) / 100.0F;
                int track = ColorUtil.parseColor(0x33FFFFFF, node.trackColor);
                int filled = ColorUtil.parseColor(-1, node.fillColor);
                if (node.style.equals("ring") || node.style.equals("circular")) {
                    float thickness = Math.max(1.0F, node.thickness * scale);
                    // The radius is pulled in by half the thickness so the stroke stays inside the
                    // frame.
                    ShapePainter.drawRing(canvas, rect.centerX(), rect.centerY(), (Math.min(rect.width(), rect.height()) - thickness) / 2.0F,
                            progress, track, filled, thickness);
                } else {
                    ShapePainter.drawBar(canvas, rect, progress, track, filled, 0);
                }
            } else if (type.equals("icon") || type.equals("glyph")) {
                ProgressPainter.drawIcon(paintContext, rect, ProgressPainter.parseIconType(node.glyph), color, null, node.filled, null);
            } else if (type.equals("image")) {
                // A picture that cannot be had shows the placeholder icon in the element's colour.
                ProgressPainter.drawIcon(paintContext, rect, IconType.TOGGLE, ColorUtil.withAlpha(color, 0.4F), null, true,
                        picture(context, node, config));
            }
            // Children are placed from this element's top-left with the same scales, and they draw
            // inside its opacity layer because the restore comes after them.
            drawNodes(context, canvas, node.children, rect.left, rect.top, scaleX, scaleY, config, clock, inner, tapTargets, density, depth + 1);
            if (saved >= 0) {
                canvas.restoreToCount(saved);
            }
            // Regions are added after the children, so a parent's region follows its children's in
            // the list; an element covering the left half of the inner area gives 0 to 0.5
            // horizontally.
            if (tapTargets != null && node.key != null && !node.key.isEmpty()) {
                tapTargets.add(new TapTarget(new RectF((rect.left - inner.left) / inner.width(), (rect.top - inner.top) / inner.height(),
                        (rect.right - inner.left) / inner.width(), (rect.bottom - inner.top) / inner.height()), node.key));
            }
        }
    }

    /** One line in the element's colour, font and alignment, shrunk to its frame's width. */
    private static void drawText(PaintContext paintContext, WidgetNode node, String text, float scale) {
        RectF rect = paintContext.bounds;
        if (node.transform.equals("uppercase") || node.transform.equals("upper")) {
            text = text.toUpperCase(Locale.getDefault());
        } else if (node.transform.equals("lowercase") || node.transform.equals("lower")) {
            text = text.toLowerCase(Locale.getDefault());
        }
        // Font sizes are in canvas units; zero or less falls back to 70% of the frame height.
        float size = node.font.size > 0.0F ? node.font.size * scale : rect.height() * 0.7F;
        Paint paint = PaintContext.textPaint(paintContext, size, node.font.weight, node.align, 0);
        PaintContext.fitTextSize(text, rect.width(), 1.0F, paint);
        // "top" hangs the text from the frame top, "bottom" rests its descent on the frame bottom,
        // and any other value centres it.
        float baseline = node.verticalAlign.equals("top") ? rect.top - paint.ascent()
                : node.verticalAlign.equals("bottom") ? rect.bottom - paint.descent() : PaintContext.baselineForCenter(paint, rect.centerY());
        paintContext.drawText(ColorUtil.ellipsize(text, paint, rect.width()), PaintContext.alignedX(rect, paint), baseline, paint);
    }

    /** A group widget's slots in its grid (as WidgetUpdater lays out the cells): each chosen app or contact, or an empty mark. */
    private static void drawSlots(Context context, PaintContext paintContext, WidgetDefinition definition, WidgetConfig config) {
        // Configured columns and rows override the definition only when they are positive.
        int configuredColumns = ConfigReader.getInt(config, "columns", 0);
        int configuredRows = ConfigReader.getInt(config, "rows", 0);
        // Columns are clamped to 1..4 and rows to 2..4, so a one-row definition still gets two
        // rows.
        int columns = RangeUtils.clampInt(configuredColumns > 0 ? configuredColumns : definition.columns, 1, 4);
        int rows = RangeUtils.clampInt(configuredRows > 0 ? configuredRows : definition.rows, 2, 4);
        RectF area = paintContext.bounds;
        float cellWidth = area.width() / columns;
        float cellHeight = area.height() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                RectF cell = new RectF(area.left + column * cellWidth, area.top + row * cellHeight,
                        area.left + (column + 1) * cellWidth, area.top + (row + 1) * cellHeight);
                // Each cell loses 8% of its width and height on every side as a gutter.
                cell.inset(cellWidth * 0.08F, cellHeight * 0.08F);
                // Slots are numbered row by row: in a 3-column grid, row 1 column 2 reads slot_5.
                String value = ConfigReader.getString(config, "slot_" + (row * columns + column), null);
                PaintContext cellContext = new PaintContext(paintContext.canvas, cell, config, cell.height() * 0.35F,
                        paintContext.foregroundColor(), paintContext.density);
                // A tel: value gets the phone icon and its number; an empty slot is drawn at 0.3
                // alpha with the empty flag set.
                ProgressPainter.drawIconText(cellContext, value != null && value.startsWith("tel:") ? IconType.PHONE : IconType.TOGGLE,
                        ColorUtil.withAlpha(paintContext.foregroundColor(), value == null ? 0.3F : 0.8F), slotLabel(context, value), null,
                        null, value == null, appIcon(context, value));
            }
        }
    }

    /**
     * The text with each binding replaced by its value: {time}, {date}, {temp}, {condition},
     * {place}, {battery} (percent), {timer} and {stopwatch} (left blank when the widget's
     * chronometer shows them), {app.N} (the label of slot N) and {props.key} (the widget's value).
     */
    static String fill(Context context, String text, WidgetConfig values, boolean clock) {
        // Unknown names and null values become empty strings, and quoteReplacement keeps dollar
        // signs and backslashes in values literal.
        Matcher matcher = BINDING.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String value = bind(context, matcher.group(1), values, clock);
            matcher.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : ""));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    static String bind(Context context, String name, WidgetConfig values, boolean clock) {
        Date now = new Date();
        WeatherSnapshot weather = WeatherRepository2.cachedWeather;
        // The stored weather is loaded only when the in-memory cache is empty and a weather name
        // is asked for.
        if (weather == null && (name.equals("temp") || name.equals("condition") || name.equals("place"))) {
            weather = WeatherRepository2.loadCachedWeather(context);
        }
        switch (name) {
            case "time":
                return android.text.format.DateFormat.getTimeFormat(context).format(now);
            case "date":
                return android.text.format.DateFormat.format(
                        android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEMMMd"), now).toString();
            case "temp":
                return weather == null ? "--\u00B0" : Math.round(weather.baseTemp) + "\u00B0";
            case "condition":
                return weather == null ? "" : weather.condition;
            case "place":
                return weather == null ? "" : weather.locationName;
            case "battery": {
                // With a null receiver this returns the sticky battery broadcast without
                // registering anything; level 45 with scale 50 gives 90.
                Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
                int scale = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) : 100;
                return level < 0 ? "--" : String.valueOf(level * 100 / Math.max(1, scale));
            }
            case "timer": {
                // defaultMinutes is clamped to 1..1440, so the default of 5 gives 300000 ms.
                long duration = RangeUtils.clampInt(ConfigReader.getInt(values, "defaultMinutes", 5), 1, 1440) * 60000L;
                long endsAt = TimerStore.prefs(context).getLong("timer_ends_at", 0L);
                // A running timer shows the time left, clamped between zero and the full duration;
                // with no end time stored it shows the full duration.
                return clock ? "" : WidgetUpdater.formatElapsed(endsAt > 0L
                        ? RangeUtils.clampLong(endsAt - SystemClock.elapsedRealtime(), 0L, duration) : duration);
            }
            case "stopwatch": {
                SharedPreferences prefs = StopwatchStore.prefs(context);
                // Accumulated time plus the current run while running, measured on the same
                // elapsedRealtime clock the start time was stored with.
                long elapsed = prefs.getLong("stopwatch_accumulated", 0L) + (prefs.getBoolean("stopwatch_running", false)
                        ? Math.max(0L, SystemClock.elapsedRealtime() - prefs.getLong("stopwatch_started_at", 0L)) : 0L);
                return clock ? "" : WidgetUpdater.formatElapsed(elapsed);
            }
            default:
                break;
        }
        // {props.title} reads the widget's title value.
        if (name.startsWith("props.")) {
            return values != null ? ConfigReader.getString(values, name.substring(6), "") : "";
        }
        if (name.startsWith("app.")) {
            // {app.2} reads slot_2 and returns its label.
            return slotLabel(context, values != null ? ConfigReader.getString(values, "slot_" + name.substring(4), null) : null);
        }
        return "";
    }

    /** A slot's app label (its package when unknown), its number for a contact, "" when empty. */
    static String slotLabel(Context context, String value) {
        if (value == null) {
            return "";
        }
        if (value.startsWith("tel:")) {
            return value.substring(4);
        }
        // Any value not starting with tel: is taken as a package name.
        try {
            PackageManager manager = context.getPackageManager();
            return manager.getApplicationLabel(manager.getApplicationInfo(value, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return value;
        }
    }

    /** The icon of the app in a slot, or null. */
    static Bitmap appIcon(Context context, String value) {
        if (value == null || value.startsWith("tel:")) {
            return null;
        }
        // Cached under "app:" plus the package, so later renders reuse the drawn icon.
        Bitmap icon = (Bitmap) cache.get("app:" + value);
        if (icon == null) {
            try {
                PackageManager manager = context.getPackageManager();
                Drawable drawable = manager.getApplicationIcon(manager.getApplicationInfo(value, 0));
                // Icons with no intrinsic size, which report -1, still get a 1x1 bitmap.
                int side = Math.max(1, Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                icon = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, side, side);
                drawable.draw(new Canvas(icon));
                cache.put("app:" + value, icon);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return icon;
    }

    /** An image element's picture: the icon of slot N for {app.N}, else the file or content URI its source binds to. */
    static Bitmap picture(Context context, WidgetNode node, WidgetConfig values) {
        // A blank source falls back to the node's expression wrapped in braces, so it goes through
        // the same binding path.
        String source = !TextUtil.isBlank(node.source) ? node.source.trim() : node.expression != null ? "{" + node.expression.trim() + "}" : "";
        Matcher app = BINDING.matcher(source);
        // Only a source that is exactly one {app.N} binding takes the icon path; text around the
        // binding sends it through fill instead.
        if (app.matches() && app.group(1).startsWith("app.")) {
            return appIcon(context, ConfigReader.getString(values, "slot_" + app.group(1).substring(4), null));
        }
        String uri = fill(context, source, values, false);
        // After filling, only file: and content: URIs are loaded; anything else gives no picture.
        if (!uri.startsWith("file:") && !uri.startsWith("content:")) {
            return null;
        }
        // A file picked again under the same name is read again.
        String key = uri.startsWith("file:") ? uri + "@" + new File(Uri.parse(uri).getPath()).lastModified() : uri;
        Bitmap picture = (Bitmap) cache.get(key);
        if (picture == null) {
            // The content resolver opens both file and content URIs, and try-with-resources closes
            // the stream.
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
                picture = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                picture = null;
            }
            // Failures are not cached, so a missing picture is tried again on the next render.
            if (picture != null) {
                cache.put(key, picture);
            }
        }
        return picture;
    }

    /** Scales a width x height picture to fit centred in rect. */
    public static Matrix fitMatrix(RectF rect, int width, int height) {
        Matrix matrix = new Matrix();
        // Zero sizes are raised to 1 so the source rect is never empty.
        matrix.setRectToRect(new RectF(0.0F, 0.0F, Math.max(1, width), Math.max(1, height)), rect, Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    private static float parseFloat(String text) {
        try {
            // Surrounding spaces are trimmed; text that is not a number gives 0.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0.0F;
        }
    }
}
