/*
 * Scatters a handful of motes (10 plus group.random.nextInt(8)) over the box in setup, each with
 * its own slow velocity. Draw places every mote at its start plus velocity times time, with no
 * wrap at the edges, in one shared colour and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvelor.depth.ParticleGroup;

/** Dust motes drifting slowly through light. */
public final class ParticleDust extends ParticleElement {
    public float[] x;
    public float[] y;
    public float[] vx;
    public float[] vy;

    @Override
    public void setup(ParticleGroup group) {
        int count = 10 + group.random.nextInt(8);
        this.x = new float[count];
        this.y = new float[count];
        this.vx = new float[count];
        this.vy = new float[count];
        for (int i = 0; i < count; i++) {
            this.x[i] = group.range(0f, group.width);
            this.y[i] = group.range(0f, group.height);
            this.vx[i] = group.range(-12f, 12f) * group.density;
            this.vy[i] = group.range(-8f, 8f) * group.density;
        }
        this.lifetime = group.range(4f, 7f);
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        // Alpha peaks at 0.7 of the opacity; 0.6 s into the 1.2 s fade-in it is 0.5 × 0.7 = 0.35
        // times the opacity.
        float alpha = fade(time, 1.2f, 1.5f) * 0.7f;
        if (alpha <= 0.003f) {
            return;
        }
        Paint paint = group.paint();
        paint.setColor(ColorUtils.withAlpha(this.color, alpha));
        float r = 1.4f * group.density * this.scale;
        for (int i = 0; i < this.x.length; i++) {
            canvas.drawCircle(this.x[i] + this.vx[i] * time, this.y[i] + this.vy[i] * time, r, paint);
        }
    }
}
