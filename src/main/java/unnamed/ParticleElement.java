package unnamed;

import android.graphics.Canvas;

import com.talvelor.depth.ParticleGroup;

/**
 * One element of an events layer: set up once when it spawns, then drawn at its age in seconds
 * inside the layer's box. color is RGB only; opacity and scale come from the event type.
 */
public abstract class ParticleElement {
    public float startTime;
    public float lifetime = 1f;
    public float opacity = 1f;
    public float scale = 1f;
    public int color = 0xFFFFFF;

    public abstract void setup(ParticleGroup group);

    public abstract void draw(Canvas canvas, ParticleGroup group, float time);

    /** Front elements are drawn at full strength, the others through the group paint. */
    public boolean isFront() {
        return this.scale >= 1.3f;
    }

    /** 0..1 over the first fadeIn and the last fadeOut seconds. */
    public final float fade(float time, float fadeIn, float fadeOut) {
        float in = fadeIn > 0f ? Math.min(1f, time / fadeIn) : 1f;
        float out = fadeOut > 0f ? Math.min(1f, (this.lifetime - time) / fadeOut) : 1f;
        return Math.max(0f, Math.min(in, out)) * this.opacity;
    }
}
