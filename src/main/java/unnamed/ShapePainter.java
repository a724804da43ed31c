/*
 * Draws progress bars, progress rings and simple icon shapes onto a Canvas. Each icon is built
 * once as a closed path in a unit square, by outline and polygon, and kept in the shared cache
 * under its IconType. At draw time a copy is scaled to the largest square that fits the target
 * rect and centred there. Bars clip their fill to the rounded track, so the fill follows the
 * track's rounded ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.concurrent.ConcurrentHashMap;

/** The widget renderer's shapes: progress bars and rings, and its own icons (one plain shape each). */
public final class ShapePainter {
    /** Each icon's outline in a unit square, made once. */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    private ShapePainter() {
    }

    /** A rounded track with the progress (0..1) filled from the left, or from the bottom when the bar stands. */
    public static void drawBar(Canvas canvas, RectF rect, float progress, int trackColor, int fillColor, int mask) {
        // Half the shorter side gives fully round ends; a 100 by 20 rect gets radius 10.
        float radius = Math.min(rect.width(), rect.height()) / 2.0F;
        Path track = new Path();
        track.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.drawPath(track, PaintContext.fillPaint(trackColor));
        // Clamped so values outside 0..1 neither overflow the track nor invert it.
        float fraction = RangeUtils.clampFloat(progress, 0.0F, 1.0F);
        // A rect at least as wide as it is high fills from the left: 100 wide at 0.3 fills 30 px.
        // A 20 by 100 bar fills 30 px up from the bottom.
        RectF filled = rect.width() >= rect.height()
                ? new RectF(rect.left, rect.top, rect.left + rect.width() * fraction, rect.bottom)
                : new RectF(rect.left, rect.bottom - rect.height() * fraction, rect.right, rect.bottom);
        // Save and restore keep the clip from cutting off whatever is drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.clipPath(track);
        canvas.drawRect(filled, PaintContext.fillPaint(fillColor));
        canvas.restore();
    }

    /** A ring around the centre with the progress (0..1) drawn clockwise from the top. */
    public static void drawRing(Canvas canvas, float centerX, float centerY, float radius, float progress, int trackColor,
            int fillColor, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(fillColor);
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // -90 degrees is the top of the circle. A 0.25 sweep is 90 degrees and ends at the right
        // side; the round cap extends each end by half the stroke.
        canvas.drawArc(oval, -90.0F, 360.0F * RangeUtils.clampFloat(progress, 0.0F, 1.0F), false, paint);
    }

    /** The icon in the square centred in rect: filled, or outlined with the stroke width. */
    public static void drawIcon(Canvas canvas, IconType type, RectF rect, int color, float strokeWidth, boolean filled, int mask) {
        // Get and put are separate steps, so concurrent first calls may each build the outline;
        // both build the same shape.
        Path unit = (Path) cache.get(type);
        if (unit == null) {
            unit = outline(type);
            cache.put(type, unit);
        }
        float side = Math.min(rect.width(), rect.height());
        Matrix matrix = new Matrix();
        // For a 40 by 60 rect at the origin, side is 40 and the translation is (0, 10), centring
        // the square vertically.
        matrix.setScale(side, side);
        matrix.postTranslate(rect.centerX() - side / 2.0F, rect.centerY() - side / 2.0F);
        // Transforming a copy leaves the cached unit path untouched for later calls.
        Path path = new Path(unit);
        path.transform(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, paint);
    }

    /**
     * Coordinates run 0..1 on both axes, with y downwards; any type without a case gets a circle.
     */
    private static Path outline(IconType type) {
        Path path = new Path();
        switch (type) {
            case AIRPLANE:
                return polygon(path, 0.5F, 0.1F, 0.9F, 0.9F, 0.1F, 0.9F);
            case COMPASS:
                return polygon(path, 0.5F, 0.1F, 0.9F, 0.5F, 0.5F, 0.9F, 0.1F, 0.5F);
            case SIGNAL:
                return polygon(path, 0.1F, 0.9F, 0.9F, 0.1F, 0.9F, 0.9F);
            case WIFI:
                path.moveTo(0.5F, 0.85F);
                // The oval is centred on the start point with radius 0.4. The arc from -135 to -45
                // degrees plus the closing line forms a 90 degree fan opening upwards.
                path.arcTo(new RectF(0.1F, 0.45F, 0.9F, 1.25F), -135.0F, 90.0F);
                path.close();
                return path;
            case BLUETOOTH:
                return polygon(path, 0.5F, 0.05F, 0.72F, 0.5F, 0.5F, 0.95F, 0.28F, 0.5F);
            case PHONE:
                path.addRoundRect(new RectF(0.28F, 0.08F, 0.72F, 0.92F), 0.08F, 0.08F, Path.Direction.CW);
                return path;
            case FLASHLIGHT:
                return polygon(path, 0.2F, 0.1F, 0.8F, 0.1F, 0.62F, 0.9F, 0.38F, 0.9F);
            default:
                path.addCircle(0.5F, 0.5F, 0.38F, Path.Direction.CW);
                return path;
        }
    }

    /**
     * Points are x,y pairs and need at least one pair: the first pair moves, the rest draw lines,
     * and close joins back to the start.
     */
    private static Path polygon(Path path, float... points) {
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        return path;
    }
}
