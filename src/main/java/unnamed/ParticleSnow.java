/*
 * Sets up a flurry of 14 plus nextInt(10) flakes, each with its own column, fall speed, size and
 * phase. Draw derives each flake's start delay from its phase and moves it down from 10 px above
 * the top with a sine sway of up to 12 dp.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvelor.depth.ParticleGroup;

/** A snow flurry: flakes drifting down across the box with a sway. */
public final class ParticleSnow extends ParticleElement {
    public float[] x;
    public float[] speed;
    public float[] radius;
    public float[] phase;

    @Override
    public void setup(ParticleGroup group) {
        int count = 14 + group.random.nextInt(10);
        this.x = new float[count];
        this.speed = new float[count];
        this.radius = new float[count];
        this.phase = new float[count];
        // slowest starts at the largest float so the first flake sets it; the lifetime divides by
        // it with a floor of 1, giving 820 / 50 + 1.5 = 17.9 s for an 800 px box whose slowest
        // flake falls at 50 px/s.
        float slowest = Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            this.x[i] = group.range(0f, group.width);
            this.speed[i] = group.range(40f, 90f) * group.density;
            this.radius[i] = group.range(1.5f, 3.5f) * group.density * this.scale;
            // The phase also sets the delay: draw takes it modulo 1.5, so a phase of 4.0 starts
            // that flake 1.0 s late.
            this.phase[i] = group.range(0f, 6.2831855f) + group.range(0f, 1.5f);
            slowest = Math.min(slowest, this.speed[i]);
        }
        // Each flake starts up to 1.5 s late (phase), so it lives until the slowest one is out.
        this.lifetime = (group.height + 20f) / Math.max(1f, slowest) + 1.5f;
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        float alpha = fade(time, 0.5f, 1f);
        if (alpha <= 0.003f) {
            return;
        }
        Paint paint = group.paint();
        // Flakes peak at 0.9 of the faded alpha.
        paint.setColor(ColorUtils.withAlpha(this.color, alpha * 0.9f));
        for (int i = 0; i < this.x.length; i++) {
            float delay = this.phase[i] % 1.5f;
            float age = time - delay;
            if (age < 0f) {
                continue;
            }
            float y = -10f + this.speed[i] * age;
            float x = this.x[i] + (float) Math.sin(age * 1.3f + this.phase[i]) * 12f * group.density;
            canvas.drawCircle(x, y, this.radius[i], paint);
        }
    }
}
