/*
 * Drops 3 to 6 leaves (3 plus nextInt(4)) from 20 px above the top, each released after its own
 * delay of up to 1.5 s. All leaves fall at one shared speed and drift by one shared sideways
 * speed, plus a sine sway for each leaf. Each leaf is drawn as an oval rotated about its centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.talvelor.depth.ParticleGroup;

/** A few leaves tumbling down and sideways in the wind. */
public final class ParticleLeaf extends ParticleElement {
    public float[] x;
    public float[] delay;
    public float[] spin;
    public float drift;
    public float fall;
    public final RectF oval = new RectF();

    @Override
    public void setup(ParticleGroup group) {
        int count = 3 + group.random.nextInt(4);
        this.x = new float[count];
        this.delay = new float[count];
        this.spin = new float[count];
        for (int i = 0; i < count; i++) {
            this.x[i] = group.range(0f, group.width);
            this.delay[i] = group.range(0f, 1.5f);
            this.spin[i] = group.range(-200f, 200f);
        }
        this.drift = group.range(-60f, 60f) * group.density;
        this.fall = group.range(70f, 120f) * group.density;
        // The last leaf can start 1.5 s late and must travel height + 40 px, from 20 px above the
        // top to 20 px below the bottom; for an 800 px box at 100 px/s that is 1.5 + 8.4 = 9.9 s.
        this.lifetime = 1.5f + (group.height + 40f) / this.fall;
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        float alpha = fade(time, 0.4f, 0.8f);
        if (alpha <= 0.003f) {
            return;
        }
        Paint paint = group.paint();
        paint.setColor(ColorUtils.withAlpha(this.color, alpha));
        float size = 7f * group.density * this.scale;
        for (int i = 0; i < this.x.length; i++) {
            float age = time - this.delay[i];
            // A leaf still inside its delay is not drawn yet.
            if (age < 0f) {
                continue;
            }
            float x = this.x[i] + this.drift * age + (float) Math.sin(age * 2f + i) * 20f * group.density;
            float y = -20f + this.fall * age;
            int save = canvas.save();
            canvas.rotate(this.spin[i] * age, x, y);
            // The width swings with the tumble, so the leaf seems to turn over.
            float w = size * (0.35f + 0.65f * Math.abs((float) Math.cos(age * 3f + i)));
            // The oval's width ranges from 0.35 to 1 times size, while its height stays at 0.9
            // times size.
            this.oval.set(x - w, y - size * 0.45f, x + w, y + size * 0.45f);
            canvas.drawOval(this.oval, paint);
            // Restoring here undoes this leaf's rotation before the next leaf is drawn.
            canvas.restoreToCount(save);
        }
    }
}
