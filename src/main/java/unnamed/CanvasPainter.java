/*
 * Draws shapes, paths and images onto the canvas backend held in drawParams, using one fill paint
 * and one stroke paint that are created lazily and reused. Each draw call picks a paint by style,
 * updates only the properties that differ, then hands it to the backend with geometry unpacked
 * from longs that each hold two floats. applyPaint sets up solid-color drawing and clears any
 * shader and color filter; configurePaint lets a brush set up the paint, or else resets it to the
 * default color with a given alpha. Because the two paints are shared, each call reconfigures
 * whatever the previous call left on them.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasPainter implements DrawTarget {
    /**
     * Density, layout direction, backend canvas and size read by every draw; they start as default
     * density, left to right, an empty canvas and size 0.
     */
    public final DrawState drawParams;
    /**
     * Holder returned by getContextHolder; the constructor points its owner back at this painter.
     */
    public final DrawContextHolder canvas;
    /**
     * Created on the first fill draw and reused after that; null until then.
     */
    public PaintWrapper fillPaint;
    /**
     * Created on the first stroke draw and reused for every stroke style.
     */
    public PaintWrapper strokePaint;

    public CanvasPainter() {
        DensityProvider densityProvider = DensityDefaults.DEFAULT;
        DrawContextHolder contextHolder = new DrawContextHolder();
        this.drawParams = new DrawState();
        this.canvas = contextHolder;
        DrawState drawParams = this.drawParams;
        drawParams.density = densityProvider;
        drawParams.layoutDirection = Direction.Ltr;
        drawParams.canvas = EmptyCanvas.INSTANCE;
        drawParams.size = 0L;
        contextHolder.owner = this;
        contextHolder.holder = new InsetsHolder(contextHolder, (byte) 5);
    }

    /**
     * Prepares the style's paint for one solid color: sets the color, removes any shader and color
     * filter, sets the blend mode and turns bitmap filtering on. Each property is written only
     * when it differs, so repeated draws in the same color skip the setters.
     */
    public static PaintWrapper applyPaint(CanvasPainter painter, long color, PaintStyle style, int blendMode) {
        PaintWrapper paint = painter.selectPaint(style);
        long currentColor = paint.getColor();
        int unset = ColorValue.UNSET;
        if (!ColorComparator.equal(currentColor, color)) {
            paint.setColor(color);
        }
        // A shader left by an earlier brush draw would paint instead of the color, so it is
        // cleared in both the wrapper and the platform Paint.
        if (((Shader) paint.shader) != null) {
            paint.shader = null;
            ((Paint) paint.paint).setShader(null);
        }
        if (!Equality.areEqual((TintFilter) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (!((Paint) paint.paint).isFilterBitmap()) {
            ((Paint) paint.paint).setFilterBitmap(true);
        }
        return paint;
    }

    @Override
    public final void drawBrushPath(PathShape path, PaintSource brush, float alpha, PaintStyle style, int colorFilter) {
        // The int argument becomes the paint's blend mode; no color filter is applied and bitmap
        // filtering is on.
        this.drawParams.canvas.path(path, configurePaint(brush, style, alpha, null, colorFilter, 1));
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    @Override
    public final void drawCircle(float radius, long color, long center) {
        // Filled circle in a solid color with blend mode 3.
        this.drawParams.canvas.circle(radius, center, applyPaint(this, color, FillStyle.INSTANCE, 3));
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius) {
        CanvasBackend canvas = this.drawParams.canvas;
        // each long packs two floats: the high 32 bits hold x, the low 32 bits hold y
        int xBits = (int) (topLeft >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float y = Float.intBitsToFloat(yBits);
        // Right and bottom edges are left and top plus width and height: topLeft (10, 20) with
        // size (30, 40) gives the box from (10, 20) to (40, 60).
        float x2 = Float.intBitsToFloat(xBits) + Float.intBitsToFloat((int) (size >> 32));
        float y2 = Float.intBitsToFloat(yBits) + Float.intBitsToFloat((int) (size & 0xffffffffL));
        // cornerRadius packs the x and y radii the same way.
        float x3 = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float y3 = Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL));
        canvas.roundRect(x, y, x2, y2, x3, y3, applyPaint(this, color, FillStyle.INSTANCE, 3));
    }

    @Override
    public final DrawContextHolder getContextHolder() {
        return this.canvas;
    }

    /**
     * With a brush, the brush configures the paint for the current size and alpha; without one the
     * shader is cleared, the color reset to ColorValue.DEFAULT and the alpha applied. Then the
     * color filter, blend mode (from filterQuality) and bitmap filtering (on when alphaChannel is
     * non-zero) are set if they differ.
     */
    public final PaintWrapper configurePaint(PaintSource brush, PaintStyle style, float alpha, TintFilter colorFilter, int filterQuality, int alphaChannel) {
        PaintWrapper paint = selectPaint(style);
        if (brush != null) {
            brush.applyTo(alpha, getSize(), paint);
        } else {
            if (((Shader) paint.shader) != null) {
                paint.shader = null;
                ((Paint) paint.paint).setShader(null);
            }
            long currentColor = paint.getColor();
            long defaultColor = ColorValue.DEFAULT;
            if (!ColorComparator.equal(currentColor, defaultColor)) {
                paint.setColor(defaultColor);
            }
            // Paint alpha runs 0 to 255, so it is scaled to 0 to 1 before comparing: a stored 255
            // gives 1.0, which differs from a requested 0.5 and triggers setAlpha.
            if (((Paint) paint.paint).getAlpha() / 255.0f != alpha) {
                paint.setAlpha(alpha);
            }
        }
        if (!Equality.areEqual((TintFilter) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.blendMode != filterQuality) {
            paint.setBlendMode(filterQuality);
        }
        // alphaChannel acts as a flag: 1 means filtering on and 0 off, and the paint is touched
        // only when its state differs.
        if ((((Paint) paint.paint).isFilterBitmap() ? 1 : 0) != alphaChannel) {
            ((Paint) paint.paint).setFilterBitmap(alphaChannel != 0);
        }
        return paint;
    }

    /**
     * Fill style returns the cached fill paint; a StrokeStyle returns the stroke paint after
     * copying width, cap, miter and join into it. Any other style is reported as unsupported and
     * null is returned.
     */
    public final PaintWrapper selectPaint(PaintStyle drawStyle) {
        if (Equality.areEqual(drawStyle, FillStyle.INSTANCE)) {
            PaintWrapper fill = this.fillPaint;
            if (fill == null) {
                fill = ComposeNodeWriter.createPaint();
                fill.setStyle(0);
                this.fillPaint = fill;
            }
            return fill;
        }
        if (!(drawStyle instanceof StrokeStyle)) {
            ErrorReporter.reportUnsupported();
            return null;
        }
        PaintWrapper next = this.strokePaint;
        if (next == null) {
            next = ComposeNodeWriter.createPaint();
            next.setStyle(1);
            this.strokePaint = next;
        }
        // Each stroke property is compared before it is set, since one stroke paint serves every
        // stroke style.
        float f = ((Paint) next.paint).getStrokeWidth();
        StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
        float f2 = strokeStyle.width;
        if (f != f2) {
            ((Paint) next.paint).setStrokeWidth(f2);
        }
        int cap = next.getStrokeCap();
        int i = strokeStyle.cap;
        if (cap != i) {
            next.setStrokeCap(i);
        }
        float strokeMiter = ((Paint) next.paint).getStrokeMiter();
        float f3 = strokeStyle.miter;
        if (strokeMiter != f3) {
            ((Paint) next.paint).setStrokeMiter(f3);
        }
        int join = next.getStrokeJoin();
        int i2 = strokeStyle.join;
        if (join != i2) {
            next.setStrokeJoin(i2);
        }
        return next;
    }

    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final void drawImage(ImageSource image, long offset, long size, long targetSize, float alpha, TintFilter colorFilter, int filterFlag) {
        // Images use the fill paint with the default color, the given alpha and color filter,
        // blend mode 3 and the caller's filter flag.
        this.drawParams.canvas.image(image, offset, size, targetSize, configurePaint(null, FillStyle.INSTANCE, alpha, colorFilter, 3, filterFlag));
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, PaintStyle drawStyle) {
        CanvasBackend backend = this.drawParams.canvas;
        int xBits = (int) (topLeft >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float y = Float.intBitsToFloat(yBits);
        float x2 = Float.intBitsToFloat(xBits) + Float.intBitsToFloat((int) (size >> 32));
        float y2 = Float.intBitsToFloat(yBits) + Float.intBitsToFloat((int) (size & 0xffffffffL));
        // The arc's bounds come from topLeft and size; drawStyle chooses the paint, so an arc can
        // be filled or stroked.
        backend.arc(x, y, x2, y2, startAngle, sweepAngle, applyPaint(this, color, drawStyle, 3));
    }

    @Override
    public final void drawRect(int blendMode, long color, long topLeft, long size) {
        CanvasBackend backend = this.drawParams.canvas;
        int xBits = (int) (topLeft >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float y = Float.intBitsToFloat(yBits);
        float x2 = Float.intBitsToFloat(xBits) + Float.intBitsToFloat((int) (size >> 32));
        float y2 = Float.intBitsToFloat(yBits) + Float.intBitsToFloat((int) (size & 0xffffffffL));
        // Unlike the other solid-color draws, the blend mode comes from the caller instead of the
        // fixed 3.
        backend.rect(x, y, x2, y2, applyPaint(this, color, FillStyle.INSTANCE, blendMode));
    }

    @Override
    public final void drawColorPath(PathShape path, long color, PaintStyle style) {
        this.drawParams.canvas.path(path, applyPaint(this, color, style, 3));
    }
}
