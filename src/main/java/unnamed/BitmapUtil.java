package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Draws a widget into bitmaps: the chrome (background card, border) and the content (the layout's
 * texts, or the label), and reports the tap regions of nodes with actions.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The design size of a fitted layout, 100 units per cell, in pixels. */
    public static Tuple contentSize(RectF bounds, WidgetDefinition definition, float density) {
        int width = Math.round(Math.max(1, definition.columns) * 100 * density);
        int height = Math.round(Math.max(1, definition.rows) * 100 * density);
        return new Tuple(width, height);
    }

    /** The padding inside the card: the style's padding in dp, else 12 dp, at most a quarter of each side. */
    public static Tuple insetFor(Context context, WidgetDefinition definition, int width, int height, WidgetFit mode) {
        float density = context.getResources().getDisplayMetrics().density;
        Float padding = definition.style != null ? definition.style.padding : null;
        float inset = (padding != null ? padding : 12.0F) * density;
        int insetX = (int) Math.min(inset, width / 4.0F);
        int insetY = (int) Math.min(inset, height / 4.0F);
        return new Tuple(insetX, insetY);
    }

    public static Bitmap renderBitmap(Context context, WidgetDefinition definition, Catalog catalog, int width, int height,
            ToggleState toggles, WidgetConfig widgetConfig, boolean clock, RenderTarget target, ContextAction onChange,
            Object unused, WidgetFit mode, List tapTargets, Bitmap chrome, int mask) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float density = context.getResources().getDisplayMetrics().density;
        WidgetConfig config = ConfigReader.resolve(definition, catalog.findType(definition.type), widgetConfig);
        WidgetStylePatch style = definition.style;
        if (target == RenderTarget.CHROME) {
            if (style != null && Boolean.FALSE.equals(style.backgroundEnabled)) {
                return bitmap;
            }
            String background = style != null && style.backgroundColor != null ? style.backgroundColor
                    : ConfigReader.getString(config, "backgroundColor", null);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(ColorUtil.parseColor(0xE61C1C1E, background));
            float radius = (style != null && style.cornerRadius != null ? style.cornerRadius : 16.0F) * density;
            RectF card = new RectF(0.0F, 0.0F, w, h);
            canvas.drawRoundRect(card, radius, radius, fill);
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
        if (photo != null && photo.startsWith("file:")) {
            Bitmap picture = android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(photo).getPath());
            if (picture != null) {
                float scale = Math.max((float) w / picture.getWidth(), (float) h / picture.getHeight());
                float left = (w - picture.getWidth() * scale) / 2.0F;
                float top = (h - picture.getHeight() * scale) / 2.0F;
                canvas.drawBitmap(picture, null, new RectF(left, top, left + picture.getWidth() * scale, top + picture.getHeight() * scale),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
        // Content: every text of the layout (per-widget values fill its {props.key} fields), one line
        // each, or the widget's label when the layout has none.
        ArrayList lines = new ArrayList<>();
        ArrayList actions = new ArrayList<>();
        collect(definition.fit != null ? definition.fit.nodes : null, widgetConfig, lines, actions, 0);
        if (lines.isEmpty()) {
            lines.add(definition.label == null ? "" : definition.label);
            actions.add(null);
        }
        Tuple inset = insetFor(context, definition, w, h, mode);
        int insetX = ((Number) inset.first).intValue();
        int insetY = ((Number) inset.second).intValue();
        float innerHeight = Math.max(1, h - insetY * 2);
        float lineHeight = innerHeight / lines.size();
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(ColorUtil.parseColor(-1, definition.actions.textColor));
        text.setTextSize(Math.min(lineHeight * 0.6F, 28.0F * density));
        text.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < lines.size(); i++) {
            float top = insetY + lineHeight * i;
            canvas.drawText((String) lines.get(i), w / 2.0F, top + lineHeight / 2.0F - (text.descent() + text.ascent()) / 2.0F, text);
            String action = (String) actions.get(i);
            if (tapTargets != null && action != null) {
                tapTargets.add(new TapTarget(new RectF(0.0F, (float) i / lines.size(), 1.0F, (float) (i + 1) / lines.size()), action));
            }
        }
        return bitmap;
    }

    private static void collect(List nodes, WidgetConfig values, List lines, List actions, int depth) {
        if (nodes == null || depth >= 16) {
            return;
        }
        for (Object item : nodes) {
            WidgetNode node = (WidgetNode) item;
            String text = node.text != null ? fill(node.text, values) : null;
            if (text != null && !TextUtil.isBlank(text)) {
                lines.add(text);
                actions.add(node.key);
            }
            collect(node.children, values, lines, actions, depth + 1);
        }
    }

    /** The text with each {props.<key>} placeholder replaced by the widget's value for key ("" when unset). */
    static String fill(String text, WidgetConfig values) {
        Matcher matcher = TemplateFieldScanner.propsPattern.pattern.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String value = values != null ? ConfigReader.getString(values, matcher.group(1), null) : null;
            matcher.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : ""));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
