package com.talvelor.depth;

import android.graphics.Paint;

import java.util.Random;

/**
 * What an effect (EffectBase, DepthLayer) draws with: its box in px, the display density, the
 * layer's settings, a seeded random source and a shared paint.
 */
public class EffectContext {
    public final DepthWallpaper.ParticleSettings settings;
    public final Random random;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float width;
    public float height;
    public float density = 1f;

    public EffectContext(DepthWallpaper.ParticleSettings settings, long seed) {
        this.settings = settings != null ? settings : new DepthWallpaper.ParticleSettings();
        this.random = new Random(seed);
    }

    public final float randomRange(float min, float max) {
        return min + this.random.nextFloat() * (max - min);
    }

    /** The shared paint, reset for each use. */
    public final Paint obtainPaint() {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        return this.paint;
    }
}
