/*
 * Corner size taken from a fixed value but limited by the bounds; equality and hash depend only on
 * the stored size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class CornerSize implements CornerSizeProvider {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public float calculate(RectF rectF) {
        // The upper bound is half the shorter side, so for a 100 by 40 rect it is 20.
        float minRadius = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        return NumberUtils.clamp(size, 0.0f, minRadius);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CornerSize)) return false;
        return size == ((CornerSize) o).size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{size});
    }
}
