/*
 * Creates one puff at a point in the lower 70% of the box. Each frame it drifts sideways at vx,
 * rises 8 dp per second, and is painted as a radial gradient from its colour to transparent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.talvelor.depth.ParticleGroup;

/** A drifting puff of smoke or mist that grows as it fades. */
public final class ParticleSmoke extends ParticleElement {
    public float x;
    public float y;
    public float vx;
    public float radius;

    @Override
    public void setup(ParticleGroup group) {
        this.lifetime = group.range(4f, 7f);
        this.x = group.range(0f, 1f) * group.width;
        this.y = group.range(0.3f, 1f) * group.height;
        this.vx = group.range(-20f, 20f) * group.density;
        this.radius = group.range(40f, 90f) * group.density * this.scale;
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        float alpha = fade(time, 1.5f, 2f) * 0.35f;
        if (alpha <= 0.003f) {
            return;
        }
        // The radius grows linearly to twice its start by the end of the lifetime; halfway through
        // a 6 s life it is 1.5 times.
        float r = this.radius * (1f + time / this.lifetime);
        float x = this.x + this.vx * time;
        float y = this.y - 8f * group.density * time;
        Paint paint = group.paint();
        paint.setShader(new RadialGradient(x, y, r, ColorUtils.withAlpha(this.color, alpha), ColorUtils.withAlpha(this.color, 0f), Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, r, paint);
        // Clearing the shader keeps this gradient off later draws that use the same Paint.
        paint.setShader(null);
    }
}
