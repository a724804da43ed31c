/*
 * Draws one short-lived twinkle at a random spot in the middle 80% of the group's box. setup picks
 * its lifetime, position and arm size once. draw scales the size and alpha by a half sine of
 * elapsed life, so the glint swells from nothing to full at mid-life and shrinks back. It is drawn
 * as two crossing round-capped lines with a dot at the centre.
 */
package com.talvelor.depth;

import android.graphics.Canvas;
import android.graphics.Paint;

import unnamed.ColorUtils;
import unnamed.ParticleElement;

/** A twinkle: a four-pointed glint that swells and fades at a random spot. */
public final class ParticleSpark extends ParticleElement {
    public float x;
    public float y;
    public float size;

    @Override
    public void setup(ParticleGroup group) {
        // Each spark lasts between 0.8 and 1.6 s.
        this.lifetime = group.range(0.8f, 1.6f);
        this.x = group.range(0.1f, 0.9f) * group.width;
        this.y = group.range(0.1f, 0.9f) * group.height;
        this.size = group.range(8f, 16f) * group.density * this.scale;
    }

    @Override
    public void draw(Canvas canvas, ParticleGroup group, float time) {
        float t = Math.max(0f, Math.min(1f, time / this.lifetime));
        // sin(t·π) is 0 at both ends and 1 at mid-life; for example, t 0.25 gives about 0.71.
        float swell = (float) Math.sin(t * Math.PI);
        // Alpha follows the swell, so the spark is invisible at birth and death and is skipped
        // there.
        float alpha = swell * this.opacity;
        if (alpha <= 0.003f) {
            return;
        }
        Paint paint = group.paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(Math.max(1f, 2f * group.density));
        paint.setColor(ColorUtils.withAlpha(this.color, alpha));
        // Each arm reaches r from the centre, so the cross spans 2r at full swell.
        float r = this.size * swell;
        canvas.drawLine(this.x - r, this.y, this.x + r, this.y, paint);
        canvas.drawLine(this.x, this.y - r, this.x, this.y + r, paint);
        // The centre dot never falls below 1 px radius.
        canvas.drawCircle(this.x, this.y, Math.max(1f, r * 0.18f), paint);
    }
}
