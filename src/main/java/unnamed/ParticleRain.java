/*
 * Sets up a shower of 30 plus nextInt(20) streaks that share one speed and slant but each start
 * after their own delay of up to 2 s. Draw moves each streak down the box along the slant and
 * skips it once it lies wholly below the box.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvelor.depth.ParticleGroup;

/** A rain shower: slanted streaks falling fast through the box. */
public final class ParticleRain extends ParticleElement {
    public float[] x;
    public float[] delay;
    public float speed;
    public float slant;

    @Override
    public void setup(ParticleGroup group) {
        int count = 30 + group.random.nextInt(20);
        this.x = new float[count];
        this.delay = new float[count];
        for (int i = 0; i < count; i++) {
            // Starting x reaches 10% past each side so slanted streaks still cover the edges.
            this.x[i] = group.range(-0.1f, 1.1f) * group.width;
            this.delay[i] = group.range(0f, 2f);
        }
        this.speed = group.range(900f, 1300f) * group.density;
        this.slant = group.range(-0.2f, 0.2f);
        // The last streak starts up to 2 s late and then needs (height + 60) / speed to cross; a
        // 1000 px box at 1000 px/s gives 2 + 1.06 = 3.06 s.
        this.lifetime = 2f + (group.height + 60f) / this.speed;
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        float alpha = fade(time, 0.3f, 0.5f) * 0.6f;
        if (alpha <= 0.003f) {
            return;
        }
        Paint paint = group.paint();
        paint.setStrokeWidth(1.5f * group.density * this.scale);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ColorUtils.withAlpha(this.color, alpha));
        float length = 28f * group.density * this.scale;
        for (int i = 0; i < this.x.length; i++) {
            float age = time - this.delay[i];
            if (age < 0f) {
                continue;
            }
            float y = -length + this.speed * age;
            if (y > group.height + length) {
                continue;
            }
            float x = this.x[i] + this.slant * this.speed * age;
            // The line leans by slant times length, the same ratio as its sideways motion, so each
            // streak points along its own path.
            canvas.drawLine(x, y, x + this.slant * length, y + length, paint);
        }
    }
}
