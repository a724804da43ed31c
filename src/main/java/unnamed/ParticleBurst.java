/*
 * Spawns one burst for an events layer: setup picks a centre, a lifetime and a velocity, spin and
 * tint for each piece, and draw recomputes every piece's position from its age each frame, so
 * nothing changes between frames. A firework spends riseTime drawing a single shell before its
 * pieces appear. After that, pieces move in straight lines bent downward by gravity, except
 * glitter, which has no gravity.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvelor.depth.ParticleGroup;

/**
 * A burst of pieces from one point. kind 2 is a firework (rises, then bursts into falling
 * sparks), kind 1 confetti (tumbling pieces falling from the top), kind 0 glitter (a ring that
 * spreads and fades in place).
 */
public final class ParticleBurst extends ParticleElement {
    public final byte kind;
    public float cx;
    public float cy;
    public float riseTime;
    public float[] vx;
    public float[] vy;
    public float[] spin;
    public int[] tints;

    public ParticleBurst(byte kind) {
        this.kind = kind;
    }

    @Override
    public void setup(ParticleGroup group) {
        // Confetti gets 26 pieces and the other kinds 32; the arrays are sized once here and draw
        // walks vx.length.
        int count = this.kind == 1 ? 26 : 32;
        this.vx = new float[count];
        this.vy = new float[count];
        this.spin = new float[count];
        this.tints = new int[count];
        this.cx = group.range(0.2f, 0.8f) * group.width;
        // Confetti starts 10 px above the top edge so it falls into view; the other kinds burst
        // between 15% and 50% of the height.
        this.cy = this.kind == 1 ? -10f : group.range(0.15f, 0.5f) * group.height;
        this.riseTime = this.kind == 2 ? 0.7f : 0f;
        // Lifetime includes the rise: a firework lasts 0.7 + 1.8 = 2.5 s, confetti 4 s and glitter
        // 1.8 s.
        this.lifetime = this.riseTime + (this.kind == 1 ? 4f : 1.8f);
        for (int i = 0; i < count; i++) {
            // Confetti angles of 0.3 to 2.8 rad all have a positive sine, so each confetti piece
            // moves down the canvas; the other kinds spread over a full circle.
            double angle = this.kind == 1 ? group.range(0.3f, 2.8f) : group.range(0f, 6.2831855f);
            float speed = (this.kind == 1 ? group.range(30f, 90f) : group.range(80f, 220f)) * group.density * this.scale;
            this.vx[i] = (float) Math.cos(angle) * speed;
            this.vy[i] = (float) Math.sin(angle) * speed;
            this.spin[i] = group.range(-360f, 360f);
            // Confetti and fireworks mix hues with the type's colour; glitter keeps it.
            float[] hsv = new float[]{group.range(0f, 360f), 0.6f, 1f};
            // Masking with 0xFFFFFF drops the alpha byte so the tint stays RGB-only like color;
            // odd indices take the generated hue and even ones keep the type's colour.
            this.tints[i] = this.kind == 0 ? this.color : (i % 2 == 0 ? this.color : android.graphics.Color.HSVToColor(hsv) & 0xFFFFFF);
        }
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        Paint paint = group.paint();
        if (time < this.riseTime) {
            // The shell rising to where it bursts.
            float y = this.cy + (group.height - this.cy) * (1f - time / this.riseTime);
            paint.setColor(ColorUtils.withAlpha(this.color, this.opacity));
            canvas.drawCircle(this.cx, y, 2.5f * group.density, paint);
            return;
        }
        float age = time - this.riseTime;
        // The fade uses total time with no fade-in and ends over the last 0.9 s (1 s for confetti)
        // of the lifetime.
        float alpha = fade(time, 0f, this.kind == 1 ? 1f : 0.9f);
        if (alpha <= 0.003f) {
            return;
        }
        float gravity = (this.kind == 0 ? 0f : 60f) * group.density;
        float size = (this.kind == 1 ? 5f : 2.2f) * group.density * this.scale;
        for (int i = 0; i < this.vx.length; i++) {
            float x = this.cx + this.vx[i] * age;
            // This is constant-acceleration motion: with vy 100 px/s, gravity 60 px/s² and age 1
            // s, a piece sits 100 + 30 = 130 px below cy.
            float y = this.cy + this.vy[i] * age + 0.5f * gravity * age * age;
            paint.setColor(ColorUtils.withAlpha(this.tints[i], alpha));
            if (this.kind == 1) {
                // Each piece turns about its own centre by spin times age in degrees, and
                // restoring the save count keeps that turn off the later pieces.
                int save = canvas.save();
                canvas.rotate(this.spin[i] * age, x, y);
                canvas.drawRect(x - size, y - size * 0.5f, x + size, y + size * 0.5f, paint);
                canvas.restoreToCount(save);
            } else {
                canvas.drawCircle(x, y, size, paint);
            }
        }
    }
}
