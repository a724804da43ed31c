/*
 * Wraps the platform text paint with cached styling state, so each setter touches the underlying
 * paint only when the requested value differs from the one last applied. The colour and brush
 * setters share the brush, shaderSize, shaderLazy and lastColor fields. A solid colour clears all
 * shader state, and a shader brush clears lastColor, so only one of the two is in effect at a
 * time. Alpha, stroke and shader settings go through a second paint wrapper that getNativePaint
 * creates on first use and then reuses.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import kotlin.Lazy;

public final class ComposeTextPaint extends TextPaint {
    /**
     * Cached alpha is stored as a signed byte and read back with & 0xFF, so 255 compares as 255
     * rather than -1.
     */
    public byte alpha = (byte) 255;
    public DrawStyle drawStyle;
    public DrawScope nativePaint;
    public TextDecoration textDecoration;
    public Shadow shadow;
    public Brush brush = null;
    public Size shaderSize = null;
    public Lazy shaderLazy = null;
    public ColorValue lastColor = null;

    public ComposeTextPaint(int i) {
        super(i);
    }

    public final DrawScope getNativePaint() {
        if (this.nativePaint == null) {
            this.nativePaint = new DrawScope(this);
        }
        return this.nativePaint;
    }

    public final void applyAlpha(int i) {
        // Skips the paint call when the value matches the cache, so with the initial 255,
        // applyAlpha(255) does nothing. Callers should pass 0–255, because the byte cast keeps
        // only the low 8 bits.
        if (i == (this.alpha & 0xFF)) {
            return;
        }
        getNativePaint().setAlpha(i);
        this.alpha = (byte) i;
    }

    public final void setBrush(Brush brush, long j, float f) {
        // Clearing brush and shaderSize means the next shader brush never matches the cache and is
        // always rebuilt.
        if (brush == null) {
            this.shaderLazy = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
            return;
        }
        if (brush instanceof SolidColorBrush) {
            // A solid brush becomes a plain colour with its alpha scaled by f, and setColorValue
            // then drops any shader state.
            setColorValue(unnamed.ColorUtils2.multiplyAlpha(f, ((SolidColorBrush) brush).color));
            return;
        }
        if (brush instanceof ShaderBrush) {
            boolean z = false;
            if (Equality.areEqual(this.brush, brush)) {
                Size size = this.shaderSize;
                // A cached size matches only when one is present and its packed value equals j. A
                // null cache forces a rebuild.
                if (size == null ? false : Size.isSame(size.packedValue, j)) {
                    z = true;
                }
            }
            // Rebuild the shader only for a new brush or size
            if (!z && j != 9205357640488583168L) {
                this.brush = brush;
                this.shaderSize = new Size(j);
                this.shaderLazy = unnamed.LazyUtils.create(new unnamed.ShaderSupplier(brush, j));
            }
            // Applies the cached shader, or no shader if none was ever built, to both the wrapper
            // and its paint. lastColor is cleared so that a later setColorValue with the earlier
            // colour is not skipped.
            DrawScope nativePaint = getNativePaint();
            Lazy lazy = this.shaderLazy;
            Shader shader = lazy != null ? (Shader) lazy.getValue() : null;
            nativePaint.shader = shader;
            Paint paint = (Paint) nativePaint.paint;
            paint.setShader(shader);
            this.lastColor = null;
            // In this branch f is passed on separately, because here it is not folded into a
            // colour as it is in the solid branch.
            unnamed.TextPaintInvalidator.applyAlpha(this, f);
            return;
        }
        // Any other brush type is reported rather than applied.
        ErrorReporter.reportUnexpected();
    }

    public final void setColorValue(long j) {
        ColorValue colorValue = this.lastColor;
        // Returns early when j equals the last colour applied, or when j is 16, which is never
        // applied. For example, two calls with the same value set the colour once.
        if (!(colorValue == null ? true : !ColorComparator.isSame(colorValue.value, j)) || j == 16) {
            return;
        }
        this.lastColor = new ColorValue(j);
        setColor(unnamed.ComposeColorConverter.toArgb(j));
        // Switching to a solid colour drops the shader and its cache, so a following ShaderBrush
        // call rebuilds it.
        this.shaderLazy = null;
        this.brush = null;
        this.shaderSize = null;
        setShader(null);
    }

    public final void setDrawStyle(DrawStyle drawStyle) {
        // A null style leaves the current one in place, and an equal style is skipped.
        if (drawStyle == null || Equality.areEqual(this.drawStyle, drawStyle)) {
            return;
        }
        this.drawStyle = drawStyle;
        boolean equals = drawStyle.equals(FillStyle.INSTANCE);
        if (equals) {
            setStyle(Paint.Style.FILL);
            return;
        }
        if (drawStyle instanceof StrokeStyle) {
            getNativePaint().setPaintingStyle(1);
            Paint paint = (Paint) getNativePaint().paint;
            StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
            float f = strokeStyle.width;
            paint.setStrokeWidth(f);
            Paint paint2 = (Paint) getNativePaint().paint;
            float f2 = strokeStyle.miter;
            paint2.setStrokeMiter(f2);
            getNativePaint().setStrokeCap(strokeStyle.cap);
            DrawScope nativePaint2 = getNativePaint();
            nativePaint2.setStrokeJoin(strokeStyle.join);
            ((Paint) getNativePaint().paint).setPathEffect(null);
            return;
        }
        ErrorReporter.reportUnexpected();
    }

    public final void setShadow(Shadow shadow) {
        if (shadow == null || Equality.areEqual(this.shadow, shadow)) {
            return;
        }
        this.shadow = shadow;
        // Shadow.NONE removes the shadow layer instead of drawing one.
        if (shadow.equals(Shadow.NONE)) {
            clearShadowLayer();
            return;
        }
        Shadow shadow2 = this.shadow;
        float f = shadow2.blurRadius;
        // A zero blur radius is raised to Float.MIN_VALUE, because the platform removes the shadow
        // layer when the radius is 0.
        if (f == 0.0f) {
            f = Float.MIN_VALUE;
        }
        // The offset packs float bits for dx in its high 32 bits and dy in its low 32 bits. For
        // example, 0x3F800000_40000000 gives dx 1.0 and dy 2.0.
        setShadowLayer(f, Float.intBitsToFloat((int) (shadow2.offset >> 32)), Float.intBitsToFloat((int) (this.shadow.offset & 4294967295L)), unnamed.ComposeColorConverter.toArgb(this.shadow.color));
    }

    public final void setTextDecoration(TextDecoration textDecoration) {
        if (textDecoration == null || Equality.areEqual(this.textDecoration, textDecoration)) {
            return;
        }
        this.textDecoration = textDecoration;
        boolean z = false;
        // The 1 bit of the mask turns on underline and the 2 bit turns on strikethrough. A mask of
        // 3 sets both, and 0 clears both.
        setUnderlineText((textDecoration.mask | 1) == textDecoration.mask);
        TextDecoration textDecoration2 = this.textDecoration;
        if ((textDecoration2.mask | 2) == textDecoration2.mask) {
            z = true;
        }
        setStrikeThruText(z);
    }
}
