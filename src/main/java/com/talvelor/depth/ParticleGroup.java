package com.talvelor.depth;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import unnamed.BitmapUtils;

/**
 * One events layer while it runs: its event types by index (BitmapUtils.eventTypeNames), the
 * live elements, its lane clock and the box it draws in. Events come at random with the summed
 * rate of the types (per minute); DepthWallpaperView advances it in fixed steps.
 */
public final class ParticleGroup {
    public final DepthWallpaper.EventType[] types;
    public final ArrayList elements = new ArrayList();
    /** Events per minute over all types. */
    public final float rate;
    /** Mean seconds between two events. */
    public final float duration;
    public final Random random;
    /** Names and lane times of this frame's spawns, for the event sounds. */
    public final ArrayList names = new ArrayList();
    public final ArrayList startTimes = new ArrayList();
    public float elapsed;
    public float nextTime = -1f;
    /** The box in view pixels and the wallpaper's scale to 1080 px. */
    public float width;
    public float height;
    public float density = 1f;
    public float lastAnchor = -1f;
    public boolean drawingFront;
    public final Paint groupPaint = new Paint();
    public final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** A flash over the whole box, set by the element drawing it and used up by drawOverlay. */
    public int overlayColor;
    public float overlayAlpha;

    public ParticleGroup(Map<String, DepthWallpaper.EventType> events, long seed) {
        String[] names = BitmapUtils.eventTypeNames;
        this.types = new DepthWallpaper.EventType[names.length];
        float total = 0f;
        for (int i = 0; i < names.length; i++) {
            DepthWallpaper.EventType type = events != null ? events.get(names[i]) : null;
            if (type != null && type.rate > 0f) {
                this.types[i] = type;
                total += type.rate;
            }
        }
        this.rate = total;
        this.duration = total > 0f ? 60f / total : 0f;
        this.random = new Random(seed);
        // The back elements are drawn a little dimmer than the front ones.
        this.groupPaint.setAlpha(210);
    }

    /** The next event comes after an exponential wait with the mean interval. */
    public final void scheduleNext() {
        float base = Math.max(this.nextTime, this.elapsed);
        float wait = (float) (-Math.log(1.0 - this.random.nextFloat() * 0.999) * this.duration);
        this.nextTime = base + Math.max(0.05f, wait);
    }

    /** After the box changed size: the next event comes soon, on the new box. */
    public final void resetParticles() {
        this.elements.clear();
        this.nextTime = this.elapsed + Math.min(1f, this.duration);
    }

    public final float range(float min, float max) {
        return min + this.random.nextFloat() * (max - min);
    }

    /** The shared paint, reset for each element. */
    public final Paint paint() {
        this.sharedPaint.reset();
        this.sharedPaint.setAntiAlias(true);
        return this.sharedPaint;
    }

    public final void drawOverlay(Canvas canvas) {
        if (this.overlayAlpha > 0.003f) {
            Paint paint = paint();
            paint.setColor((this.overlayColor & 0xFFFFFF) | (Math.round(255f * Math.min(1f, this.overlayAlpha)) << 24));
            canvas.drawRect(0f, 0f, this.width, this.height, paint);
        }
        this.overlayAlpha = 0f;
    }
}
