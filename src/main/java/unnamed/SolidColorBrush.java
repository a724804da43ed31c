/*
 * Brush that paints one packed color. applyTo puts the color on the paint with its alpha scaled by
 * the requested alpha and clears any shader. Equality goes through ColorComparator, and the hash
 * uses the raw long.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class SolidColorBrush extends PaintBrush {
    public final long value;

    public SolidColorBrush(long value) {
        super();
        this.value = value;
    }

    @Override
    public void applyTo(float alpha, long size, PaintHolder paint) {
        // Paint-level alpha is reset to 1 because the opacity is carried inside the color value.
        paint.setAlpha(1f);
        long target;
        // Alpha exactly 1 keeps the stored color. Otherwise the color's own alpha is multiplied,
        // so a color alpha of 0.8 at alpha 0.5 becomes 0.4.
        if(alpha == 1f) {
            target = this.value;
        }
        else {
            target = ColorValue.copyWithAlpha(ColorValue.alphaOf(this.value) * alpha, this.value);
        }

        paint.setColor(target);
        // The holder's shader and the native Paint's shader are both cleared, so a previous
        // gradient stops overriding the color.
        if((Shader) paint.shader != null) {
            paint.shader = null;
            ((Paint) paint.nativePaint).setShader(null);
        }
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SolidColorBrush)) {
            return false;
        }

        long otherValue = ((SolidColorBrush)other).value;
        int marker = ColorValue.classMarker;
        if(ColorComparator.areEqual(this.value, otherValue)) {
            return true;
        }

        return false;
    }

    public int hashCode() {
        int marker = ColorValue.classMarker;
        return Long.hashCode(this.value);
    }

    public String toString() {
        return StringConcat.join("SolidColor(value=", ColorValue.describe(this.value), ")");
    }
}
