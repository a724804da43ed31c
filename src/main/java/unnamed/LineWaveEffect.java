/*
 * Draws one short-lived particle: three to six wavy strokes that enter from beyond the left or
 * right edge and travel across the screen, tilted up to 10 degrees. setup fixes every random
 * choice once, as per-line arrays of start point, length, wave amplitude, phase and speed value.
 * draw rebuilds each stroke from those arrays and the elapsed time, fading the whole particle in
 * and out. Each stroke is shaded by a gradient from transparent at its tail to the current alpha
 * at its head.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.talvelor.depth.ParticleGroup;

import java.util.Random;

public final class LineWaveEffect extends ParticleElement {
    public float dirX;
    public float dirY;
    public float[] startX;
    public float[] startY;
    public float[] lengths;
    public float[] amplitudes;
    public float[] phases;
    public float[] durations;

    @Override
    public final void setup(ParticleGroup particleGroup) {
        // lifetime is measured in the same units as the time passed to draw, which uses it to time
        // the fade-out.
        this.lifetime = particleGroup.range(2.0f, 3.5f);
        Random random = particleGroup.random;
        boolean fromLeft = random.nextFloat() < 0.5f;
        // The base angle is 0 when lines start on the left and pi when they start on the right, so
        // they always move toward the screen; the tilt is added in degrees.
        double angle = (fromLeft ? 0.0d : 3.141592653589793d) + Math.toRadians(particleGroup.range(-10.0f, 10.0f));
        this.dirX = (float) Math.cos(angle);
        this.dirY = (float) Math.sin(angle);
        // nextInt(4) returns 0 to 3, so each particle has between 3 and 6 lines.
        int count = random.nextInt(4) + 3;
        this.startX = new float[count];
        this.startY = new float[count];
        this.lengths = new float[count];
        this.amplitudes = new float[count];
        this.phases = new float[count];
        this.durations = new float[count];
        for (int i = 0; i < count; i++) {
            float[] starts = this.startX;
            float width = particleGroup.width;
            // Starts lie off screen by up to 30 percent of the width; with a width of 1000, left
            // starts fall in (-300, 0] and right starts in [1000, 1300).
            starts[i] = fromLeft ? random.nextFloat() * (-0.3f * width) : width + (random.nextFloat() * (width * 0.3f));
            this.startY[i] = random.nextFloat() * particleGroup.height;
            this.lengths[i] = particleGroup.range(150.0f, 350.0f) * particleGroup.density * this.scale;
            this.amplitudes[i] = particleGroup.range(4.0f, 12.0f) * particleGroup.density * this.scale;
            this.phases[i] = particleGroup.range(0.0f, 6.2831855f);
            // Despite the array name, draw uses these values as the per-line rate at which the
            // head advances along the direction over time.
            this.durations[i] = particleGroup.range(500.0f, 800.0f) * particleGroup.density;
        }
    }

    @Override
    public final void draw(Canvas canvas, ParticleGroup particleGroup, float time) {
        // Alpha ramps up over the first 0.3 time units and down over the last 0.6; with lifetime 3
        // and time 2.7 it is 0.5 times opacity times 0.35, or 0.175 times opacity.
        float fadeIn = Math.min(1.0f, time / 0.3f);
        float alpha = Math.max(0.0f, Math.min(1.0f, (this.lifetime - time) / 0.6f) * fadeIn) * this.opacity * 0.35f;
        // Strokes this faint are skipped entirely, which avoids building paths and shaders for
        // them.
        if (alpha <= 0.003f) {
            return;
        }
        // The normal is the direction rotated by 90 degrees; wave offsets are applied along it so
        // the line bends sideways to its travel.
        float normalX = -this.dirY;
        float normalY = this.dirX;
        Paint paint = particleGroup.paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(particleGroup.density * 1.5f * this.scale);
        Path path = new Path();
        for (int i = 0; i < this.startX.length; i++) {
            float originX = this.startX[i];
            float directionX = this.dirX;
            float[] speeds = this.durations;
            float headX = MathUtil.mulAdd(directionX, speeds[i], time, originX);
            float headY = MathUtil.mulAdd(this.dirY, speeds[i], time, this.startY[i]);
            float[] lineLengths = this.lengths;
            // The tail lies one line length behind the head along the direction of travel, so the
            // gradient runs from the tail to the head.
            float tailX = headX - (directionX * lineLengths[i]);
            float tailY = headY - (this.dirY * lineLengths[i]);
            path.reset();
            int step = 0;
            // Samples 13 points, for steps 0 to 12 inclusive; the first point starts the path and
            // the rest are joined with lines.
            while (step <= 12) {
                float progress = step / 12.0f;
                // About 7 radians of sine span the line, offset by the line's phase; the 3 times
                // time term makes the wave ripple as time advances.
                float wave = this.amplitudes[i] * ((float) Math.sin((7.0f * progress) + this.phases[i] + (3.0f * time)));
                float stepDirX = this.dirX;
                float[] stepLengths = this.lengths;
                float x = MathUtil.mulAdd(stepDirX, stepLengths[i], progress, tailX) + (normalX * wave);
                float y = MathUtil.mulAdd(this.dirY, stepLengths[i], progress, tailY) + (wave * normalY);
                if (step == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                step++;
            }
            // A new gradient is built for each line because its end points move every frame.
            paint.setShader(new LinearGradient(tailX, tailY, headX, headY, ColorUtils.withAlpha(this.color, 0.0f), ColorUtils.withAlpha(this.color, alpha), Shader.TileMode.CLAMP));
            canvas.drawPath(path, paint);
        }
    }
}
