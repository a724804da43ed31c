package unnamed;

import android.graphics.Canvas;

import com.talvelor.depth.EffectContext;

/** A drawn layer of a depth scene that pulses with its wavelength (seconds) and strength. */
public abstract class DepthLayer {
    public float wavelength = 10f;
    public float strength = 1f;
    public int alpha = 255;
    public float scale = 1f;

    public abstract void configure(EffectContext context);

    public abstract void draw(Canvas canvas, EffectContext context, float time);
}
