/*
 * Places a few motes (4 plus nextInt(5)) in the lower 60% of the box. Each frame moves them all up
 * at one shared rise speed, sways each one by up to 10 dp with its own phase, and paints it as a
 * radial glow.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.talvelor.depth.ParticleGroup;

/** Glowing motes (fireflies, lanterns) rising and wavering. */
public final class ParticleFloat extends ParticleElement {
    public float[] x;
    public float[] y;
    public float[] phase;
    public float rise;

    @Override
    public void setup(ParticleGroup group) {
        int count = 4 + group.random.nextInt(5);
        this.x = new float[count];
        this.y = new float[count];
        this.phase = new float[count];
        for (int i = 0; i < count; i++) {
            this.x[i] = group.range(0.05f, 0.95f) * group.width;
            this.y[i] = group.range(0.4f, 1f) * group.height;
            this.phase[i] = group.range(0f, 6.2831855f);
        }
        this.rise = group.range(15f, 35f) * group.density;
        this.lifetime = group.range(4f, 6f);
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        float alpha = fade(time, 1f, 1.5f);
        if (alpha <= 0.003f) {
            return;
        }
        Paint paint = group.paint();
        float r = 6f * group.density * this.scale;
        for (int i = 0; i < this.x.length; i++) {
            float x = this.x[i] + (float) Math.sin(time * 1.4f + this.phase[i]) * 10f * group.density;
            float y = this.y[i] - this.rise * time;
            // The flicker runs between 0.7 and 1.0 at about 0.8 cycles per second, offset for each
            // mote by its phase.
            float flicker = 0.7f + 0.3f * (float) Math.sin(time * 5f + this.phase[i]);
            // The gradient runs from the coloured centre to transparent at r, so it is rebuilt for
            // each mote every frame as the centre moves.
            paint.setShader(new RadialGradient(x, y, r, ColorUtils.withAlpha(this.color, alpha * flicker), ColorUtils.withAlpha(this.color, 0f), Shader.TileMode.CLAMP));
            canvas.drawCircle(x, y, r, paint);
        }
        // Clearing the shader keeps the last gradient from carrying over to the next draw that
        // uses the same Paint.
        paint.setShader(null);
    }
}
