/*
 * Builds a lightning path once in setup and redraws it each frame with a flicker alpha taken from
 * the fraction of lifetime elapsed. Because isFront always returns true, while the group is
 * drawing its front pass the flash also hands it an overlay colour and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.talvelor.depth.ParticleGroup;

/** A lightning strike: a jagged bolt and a flash over the whole box, flickering out. */
public final class ParticleFlash extends ParticleElement {
    public final Path bolt = new Path();

    @Override
    public void setup(ParticleGroup group) {
        this.lifetime = group.range(0.5f, 0.9f);
        float x = group.range(0.2f, 0.8f) * group.width;
        float y = 0f;
        this.bolt.reset();
        this.bolt.moveTo(x, y);
        float end = group.range(0.4f, 0.8f) * group.height;
        // The bolt steps down 20 to 45 dp and sideways up to 25 dp per segment; the last point's y
        // is clamped to end, but its x is not.
        while (y < end) {
            y += group.range(20f, 45f) * group.density;
            x += group.range(-25f, 25f) * group.density;
            this.bolt.lineTo(x, Math.min(y, end));
        }
    }

    @Override
    public boolean isFront() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        // Two quick flickers, then out.
        float t = time / this.lifetime;
        // At t = 0.725, for example, the tail gives (1 - 0.275 / 0.55) × 0.5 = 0.25.
        float flicker = t < 0.15f ? 1f : (t < 0.3f ? 0.3f : (t < 0.45f ? 0.8f : Math.max(0f, 1f - (t - 0.45f) / 0.55f) * 0.5f));
        float alpha = flicker * this.opacity;
        if (alpha <= 0.003f) {
            return;
        }
        if (group.drawingFront) {
            group.overlayColor = this.color;
            // Math.max keeps the larger of the value already on the group and this flash's 35%
            // share.
            group.overlayAlpha = Math.max(group.overlayAlpha, alpha * 0.35f);
        }
        Paint paint = group.paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3f * group.density * this.scale);
        paint.setColor(ColorUtils.withAlpha(this.color, alpha));
        canvas.drawPath(this.bolt, paint);
    }
}
