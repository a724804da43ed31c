package unnamed;

import android.graphics.Canvas;

import com.talvelor.depth.EffectContext;

/** A short-lived effect (a shooting star, a sparkle) set up once and drawn at its age in seconds. */
public abstract class EffectBase {
    public float lifetime = 1f;
    public float scale = 1f;
    public float opacity = 1f;
    public int color = 0xFFFFFF;

    public abstract void setup(EffectContext context);

    public abstract void draw(Canvas canvas, EffectContext context, float time);
}
