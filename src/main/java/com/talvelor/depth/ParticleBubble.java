/*
 * Animates a handful of bubbles that rise from below the bottom edge of the group's box, each
 * wobbling sideways as it climbs. setup picks the bubble count, random x positions, radii and
 * start delays once, plus one shared rise speed, and sets the element lifetime long enough for a
 * bubble to cross the box. draw works out every bubble's position from the elapsed time alone, so
 * no state changes between frames. Each bubble is drawn as a stroked rim plus a small filled white
 * highlight.
 */
package com.talvelor.depth;

import android.graphics.Canvas;
import android.graphics.Paint;

import unnamed.ColorUtils;
import unnamed.ParticleElement;

/** Bubbles rising from the bottom of the box, each with a rim and a highlight. */
public final class ParticleBubble extends ParticleElement {
    /**
     * Per-bubble arrays of equal length, one slot per bubble; x and radius are in view pixels and
     * delay is in seconds.
     */
    public float[] x;
    public float[] radius;
    public float[] delay;
    /**
     * Shared climb speed in px/s for every bubble.
     */
    public float rise;

    @Override
    public void setup(ParticleGroup group) {
        // nextInt(6) gives 0..5, so there are 4 to 9 bubbles.
        int count = 4 + group.random.nextInt(6);
        this.x = new float[count];
        this.radius = new float[count];
        this.delay = new float[count];
        for (int i = 0; i < count; i++) {
            this.x[i] = group.range(0.05f, 0.95f) * group.width;
            this.radius[i] = group.range(4f, 12f) * group.density * this.scale;
            // A bubble waits up to 1.2 s before it appears.
            this.delay[i] = group.range(0f, 1.2f);
        }
        this.rise = group.range(60f, 120f) * group.density;
        // The lifetime covers the longest delay plus the time to climb the box height and 30 px
        // more; for example, height 600 at rise 100 gives 1.2 + 630/100 = 7.5 s.
        this.lifetime = 1.2f + (group.height + 30f) / this.rise;
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        float alpha = fade(time, 0.3f, 0.6f);
        if (alpha <= 0.003f) {
            return;
        }
        Paint paint = group.paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, 1.2f * group.density));
        // The style is set again inside the loop because the previous bubble ended by switching
        // the paint to FILL.
        for (int i = 0; i < this.x.length; i++) {
            float age = time - this.delay[i];
            // Bubbles still in their start delay are not drawn yet.
            if (age < 0f) {
                continue;
            }
            // At age 0 the centre sits one radius below the box bottom, so the bubble starts just
            // out of sight and moves up rise pixels per second.
            float y = group.height + this.radius[i] - this.rise * age;
            // Adding i to the phase keeps bubbles from wobbling in step; the swing is ±6 px at
            // density 1.
            float x = this.x[i] + (float) Math.sin(age * 3f + i) * 6f * group.density;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ColorUtils.withAlpha(this.color, alpha * 0.8f));
            canvas.drawCircle(x, y, this.radius[i], paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ColorUtils.withAlpha(0xFFFFFF, alpha * 0.6f));
            // The highlight is a dot one fifth of the radius, placed up and to the left of the
            // centre.
            canvas.drawCircle(x - this.radius[i] * 0.35f, y - this.radius[i] * 0.35f, this.radius[i] * 0.2f, paint);
        }
    }
}
