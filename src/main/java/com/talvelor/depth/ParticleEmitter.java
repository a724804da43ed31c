/*
 * Simulates and draws the particles of one layer, keeping each particle's data in parallel arrays
 * whose live slots are 0..count-1. The constructor turns the settings into a blend mode, a colour
 * ramp, optional size and alpha curves and a travel direction, then allocates capacity. prepare
 * clears everything and pre-runs the simulation. advance ages, moves and removes particles and
 * spawns new ones from a rate accumulator. spawn places each new particle on the mask, on the
 * entry edge or anywhere in the box. drawAll derives each particle's size, colour and alpha from
 * its age. Nothing moves until ready is set and the box is at least 1 px each way.
 */
package com.talvelor.depth;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.List;
import java.util.Random;

import unnamed.MathUtils;
import unnamed.TextureLoader;

/**
 * The particles of one particles layer: spawned at the box edge they cross, anywhere in the
 * box, or on the emit mask; moved in fixed 1/30 s steps by DepthWallpaperView; drawn by
 * DepthRenderer inside the layer's box (coordinates relative to its corner).
 */
public final class ParticleEmitter {
    /**
     * Each advance step adds exactly this many seconds to every age and integrates motion over it,
     * so 30 steps equal one second whatever the frame rate.
     */
    public static final float STEP = 0.033333335f;

    public final DepthWallpaper.Layer layer;
    public final DepthWallpaper.ParticleSettings settings;
    public final Random random;
    /** 0 normal, 1 multiply, 2 add, 3 screen. */
    public final int blendMode;
    /**
     * Gets an xfermode only for add and screen; multiply and normal leave it without one.
     */
    public final Paint blendPaint = new Paint();
    public final Paint particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * DST_IN keeps what is already drawn only as far as the painted source is opaque.
     */
    public final Paint edgePaint = new Paint();
    /**
     * Reused for every particle so drawing allocates no rectangles.
     */
    public final RectF destRect = new RectF();
    /**
     * Never empty: it falls back to a single white entry.
     */
    public final int[] colors;
    public final float[] sizeCurve;
    public final float[] alphaCurve;
    /**
     * With more than one colour, each particle keeps a fixed random point on the colour ramp for
     * its whole life.
     */
    public final boolean useColorFrac;
    public final boolean useMask;
    public final boolean skipCorners;
    /**
     * Edge entry is used only when no emit mask is named.
     */
    public final boolean crossBox;
    /** Direction of travel in radians, and its unit vector. */
    public final float angle;
    /**
     * Unit vector of angle; canvas y grows downward, so direction 90° gives dirY 1 and particles
     * fall.
     */
    public final float dirX;
    public final float dirY;
    /** Speed in px/s at a 1080 px wide wallpaper. */
    public final float speed;

    /**
     * Layout state written from outside: the box size, the mask origin subtracted from mask
     * coordinates, and scale, which multiplies speed, gravity, size and sway.
     */
    public boolean ready;
    public float boxWidth;
    public float boxHeight;
    public float originX;
    public float originY;
    public float scale = 1f;
    public int viewW;
    public int viewH;
    public Bitmap source;
    /**
     * When non-empty, these replace the shape texture; each particle picks one by its spawn
     * number.
     */
    public Bitmap[] sprites;
    public Object cache;
    /**
     * Live particles fill indices 0..count-1 of every per-particle array.
     */
    public int count;
    public int spawnIndex;
    /**
     * Fractional spawn credit carried between steps.
     */
    public float accum1;
    public float accum2;
    public float accum3;
    /**
     * Valid entries in maskPoints; each packs a pixel's x in the low 16 bits and its y in the high
     * 16 bits.
     */
    public int maskCount;
    public float maskScale = 1f;
    public int[] maskPoints;
    public boolean edgeFadeOn;
    public float cachedW;
    public float cachedH;
    public LinearGradient gradientH;
    public LinearGradient gradientV;

    /**
     * Per-particle arrays: ages and lifetimes in seconds, sizes as half the drawn width,
     * baseX/baseY as the position before sway, velX/velY as launch velocity, accY as velocity
     * gained from gravity, and rotations in degrees turned by spinSpeed in degrees per second.
     */
    public float[] ages;
    public float[] lifetimes;
    public float[] sizes;
    public float[] colorFrac;
    public boolean[] noSway;
    public float[] swayPhase;
    public float[] swayAmp;
    public float[] baseX;
    public float[] baseY;
    public float[] velX;
    public float[] velY;
    public float[] accX;
    public float[] accY;
    public int[] puffIndex;
    public float[] spinSpeed;
    public float[] rotations;
    public int[] spriteIndex;

    public ParticleEmitter(DepthWallpaper.Layer layer, long seed) {
        this.layer = layer;
        this.settings = layer.particles;
        // A fixed seed makes the spawn sequence repeat for the same settings and calls.
        this.random = new Random(seed);
        DepthWallpaper.ParticleSettings s = this.settings;
        // Any other blend name, null included, falls through to normal.
        if ("add".equals(s.blend)) {
            this.blendMode = 2;
            this.blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        } else if ("screen".equals(s.blend)) {
            this.blendMode = 3;
            this.blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        } else if ("multiply".equals(s.blend)) {
            this.blendMode = 1;
        } else {
            this.blendMode = 0;
        }
        this.edgePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        List<String> names = s.colors;
        if (names == null || names.isEmpty()) {
            this.colors = new int[]{Color.WHITE};
        } else {
            this.colors = new int[names.size()];
            for (int i = 0; i < this.colors.length; i++) {
                this.colors[i] = DepthRenderer.parseColorOr(Color.WHITE, names.get(i));
            }
        }
        this.useColorFrac = this.colors.length > 1;
        this.sizeCurve = toArray(s.size_curve);
        this.alphaCurve = toArray(s.alpha_curve);
        this.useMask = layer.emit_mask_url != null || layer.emit_mask_file != null;
        this.skipCorners = s.edges_only;
        this.crossBox = !this.useMask;
        this.angle = (float) Math.toRadians(s.direction);
        this.dirX = (float) Math.cos(this.angle);
        this.dirY = (float) Math.sin(this.angle);
        this.speed = Math.max(0f, s.speed);
        // Capacity is clamped to 1..2000; for example, max 0 gives 1 slot and 5000 gives 2000.
        allocate(Math.max(1, Math.min(2000, s.max)));
    }

    /**
     * Returns null for an absent or one-point list, since a curve needs at least two ends; null
     * entries read as 0.
     */
    public static float[] toArray(List<Float> values) {
        if (values == null || values.size() < 2) {
            return null;
        }
        float[] array = new float[values.size()];
        for (int i = 0; i < array.length; i++) {
            Float value = values.get(i);
            array[i] = value != null ? value : 0f;
        }
        return array;
    }

    /** A curve of evenly spaced points read at progress 0..1, linearly between points. */
    public static float sample(float progress, float[] curve) {
        // Example: curve [0, 1, 0.5] at progress 0.75 gives position 1.5, index 1, frac 0.5, so
        // 0.75. At progress 1 the index is held at 1 with frac 1, which keeps index + 1 in range.
        // The curve must have at least two points.
        float position = Math.max(0f, Math.min(1f, progress)) * (curve.length - 1);
        int index = Math.min(curve.length - 2, (int) position);
        float frac = position - index;
        return curve[index] + (curve[index + 1] - curve[index]) * frac;
    }

    /** The colour's RGB with a 0..1 alpha. */
    public static int tint(int color, float alpha) {
        // The colour's own alpha is dropped; alpha 0.5 gives round(127.5) = 128.
        return (color & 0xFFFFFF) | (Math.max(0, Math.min(255, Math.round(alpha * 255f))) << 24);
    }

    public final int colorAt(float frac) {
        int[] colors = this.colors;
        if (colors.length == 1) {
            return colors[0];
        }
        // The same piecewise interpolation as sample, applied to each channel; with three colours,
        // frac 0.5 lands exactly on the middle colour.
        float position = Math.max(0f, Math.min(1f, frac)) * (colors.length - 1);
        int index = Math.min(colors.length - 2, (int) position);
        float t = position - index;
        int a = colors[index];
        int b = colors[index + 1];
        return Color.argb(Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * t),
            Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
            Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
            Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    /**
     * All seventeen arrays must share one length because remove and spawn index them together, and
     * advance reads ages.length as the capacity.
     */
    public final void allocate(int max) {
        this.ages = new float[max];
        this.lifetimes = new float[max];
        this.sizes = new float[max];
        this.colorFrac = new float[max];
        this.noSway = new boolean[max];
        this.swayPhase = new float[max];
        this.swayAmp = new float[max];
        this.baseX = new float[max];
        this.baseY = new float[max];
        this.velX = new float[max];
        this.velY = new float[max];
        this.accX = new float[max];
        this.accY = new float[max];
        this.puffIndex = new int[max];
        this.spinSpeed = new float[max];
        this.rotations = new float[max];
        this.spriteIndex = new int[max];
    }

    /** Starts over on a new box and runs the given steps, so the box is already filled. */
    public final void prepare(int steps) {
        // count 0 discards every particle and the credit restarts at zero; the random sequence is
        // not reseeded, so placements differ from earlier runs. Negative steps count as none, and
        // prepare(90) pre-runs 3 s.
        this.count = 0;
        this.accum1 = 0f;
        advance(Math.max(0, steps));
    }

    /** Moves every particle by whole steps, drops the dead and spawns at the layer's rate. */
    public final void advance(int steps) {
        if (!this.ready || this.boxWidth < 1f || this.boxHeight < 1f) {
            return;
        }
        DepthWallpaper.ParticleSettings s = this.settings;
        float gravity = s.gravity * this.scale;
        for (int step = 0; step < steps; step++) {
            // Walking backward means remove(i), which moves the last particle into slot i, only
            // ever moves a particle already updated in this step.
            for (int i = this.count - 1; i >= 0; i--) {
                this.ages[i] += STEP;
                if (this.ages[i] >= this.lifetimes[i]) {
                    remove(i);
                    continue;
                }
                // Gravity builds up as velocity; gravity 300 px/s² adds 10 px/s per step and 300
                // px/s after one second.
                this.accY[i] += gravity * STEP;
                this.baseX[i] += (this.velX[i] + this.accX[i]) * STEP;
                this.baseY[i] += (this.velY[i] + this.accY[i]) * STEP;
                this.rotations[i] += this.spinSpeed[i] * STEP;
            }
            // Rate is particles per second. Rate 45 adds 1.5 per step, so steps spawn 1 then 2.
            // When every slot is full the credit is still used up, so those spawns are dropped
            // rather than queued.
            this.accum1 += Math.max(0f, s.rate) * STEP;
            while (this.accum1 >= 1f) {
                this.accum1 -= 1f;
                if (this.count < this.ages.length) {
                    // The new particle takes the first free slot and does not move until the next
                    // step.
                    spawn(this.count++);
                }
            }
        }
    }

    /**
     * Removal copies the last particle into slot i in constant time, so order is not kept;
     * spriteIndex moves too, so a particle keeps its sprite.
     */
    public final void remove(int i) {
        int last = --this.count;
        if (i == last) {
            return;
        }
        this.ages[i] = this.ages[last];
        this.lifetimes[i] = this.lifetimes[last];
        this.sizes[i] = this.sizes[last];
        this.colorFrac[i] = this.colorFrac[last];
        this.noSway[i] = this.noSway[last];
        this.swayPhase[i] = this.swayPhase[last];
        this.swayAmp[i] = this.swayAmp[last];
        this.baseX[i] = this.baseX[last];
        this.baseY[i] = this.baseY[last];
        this.velX[i] = this.velX[last];
        this.velY[i] = this.velY[last];
        this.accX[i] = this.accX[last];
        this.accY[i] = this.accY[last];
        this.puffIndex[i] = this.puffIndex[last];
        this.spinSpeed[i] = this.spinSpeed[last];
        this.rotations[i] = this.rotations[last];
        this.spriteIndex[i] = this.spriteIndex[last];
    }

    public final void spawn(int i) {
        DepthWallpaper.ParticleSettings s = this.settings;
        Random random = this.random;
        // Uniform within ±spread degrees; for example, direction 90 with spread 20 launches
        // between 70° and 110°.
        float spread = (float) Math.toRadians(s.spread) * (random.nextFloat() * 2f - 1f);
        // With speed_var of 1 or more, velocity can drop to zero or below, and spawn then uses the
        // anywhere-in-box branch.
        float velocity = this.speed * this.scale * (1f + s.speed_var * (random.nextFloat() * 2f - 1f));
        float direction = this.angle + spread;
        this.velX[i] = (float) Math.cos(direction) * velocity;
        this.velY[i] = (float) Math.sin(direction) * velocity;
        this.accX[i] = 0f;
        this.accY[i] = 0f;
        // A size_max below size_min leaves every size at size_min.
        this.sizes[i] = (s.size_min + random.nextFloat() * Math.max(0f, s.size_max - s.size_min)) * this.scale;
        float life = s.lifetime * (1f + s.life_var * (random.nextFloat() * 2f - 1f));
        if (this.useMask && this.maskCount > 0) {
            int point = this.maskPoints[random.nextInt(this.maskCount)];
            // Random jitter spreads particles across the mask pixel, maskScale maps it to view
            // pixels, and subtracting the origin makes it box-relative.
            this.baseX[i] = ((point & 0xFFFF) + random.nextFloat()) * this.maskScale - this.originX;
            this.baseY[i] = ((point >>> 16) + random.nextFloat()) * this.maskScale - this.originY;
        } else if (this.crossBox && velocity > 0f) {
            // Enter through the edge the particles travel away from, and live until they are out.
            float margin = this.sizes[i] * 2f;
            // The dominant axis picks the edge: direction 90 starts just above the top at a random
            // x, and direction 180 starts just right of the box.
            if (Math.abs(this.dirY) >= Math.abs(this.dirX)) {
                this.baseX[i] = random.nextFloat() * this.boxWidth;
                this.baseY[i] = this.dirY > 0f ? -margin : this.boxHeight + margin;
            } else {
                this.baseX[i] = this.dirX > 0f ? -margin : this.boxWidth + margin;
                this.baseY[i] = random.nextFloat() * this.boxHeight;
            }
            if (s.cross_box) {
                // Span is the distance across the box along the main direction plus both margins.
                // For example, a vertical 1000 px box with size 10 gives 1040 px, and at 200 px/s
                // life becomes at least 5.2 s. The span uses the base direction, not the
                // spread-adjusted one.
                float span = Math.abs(this.dirY) * this.boxHeight + Math.abs(this.dirX) * this.boxWidth + margin * 2f;
                life = Math.max(life, span / velocity);
            }
        } else {
            // Also reached with a mask that has no points yet.
            this.baseX[i] = random.nextFloat() * this.boxWidth;
            this.baseY[i] = random.nextFloat() * this.boxHeight;
        }
        this.ages[i] = 0f;
        // The 0.1 s floor keeps a large life_var from giving zero or negative lifetimes, which
        // drawAll divides by.
        this.lifetimes[i] = Math.max(0.1f, life);
        this.colorFrac[i] = random.nextFloat();
        // Even with sway set, about one particle in five never sways.
        this.noSway[i] = s.sway == 0f || random.nextFloat() < 0.2f;
        this.swayPhase[i] = random.nextFloat() * 6.2831855f;
        this.swayAmp[i] = 0.5f + random.nextFloat() * 0.5f;
        this.puffIndex[i] = random.nextInt(3);
        this.spinSpeed[i] = s.spin * (random.nextFloat() * 2f - 1f);
        this.rotations[i] = random.nextFloat() * 360f;
        // Masking keeps the value non-negative after the counter overflows, so the modulo in
        // drawAll never yields a negative sprite index.
        this.spriteIndex[i] = this.spawnIndex & Integer.MAX_VALUE;
        this.spawnIndex++;
    }

    /** Draws every live particle at its age; with edgeFadeOn, particles fade out near the box edges. */
    public final void drawAll(Canvas canvas) {
        DepthWallpaper.ParticleSettings s = this.settings;
        Paint paint = this.particlePaint;
        RectF rect = this.destRect;
        boolean streak = this.sprites == null && "streak".equals(s.shape);
        boolean turning = s.spin != 0f || "flake".equals(s.shape) || "puff".equals(s.shape);
        Bitmap texture = TextureLoader.load(0, s.shape);
        // The offset (-sin, cos) is perpendicular to travel; falling particles at 90° sway purely
        // sideways.
        float sin = (float) Math.sin(this.angle);
        float cos = (float) Math.cos(this.angle);
        // Example: a 400×800 box with edge_fade 0.1 fades over 40 px, so a particle 10 px from an
        // edge is drawn at a quarter alpha; edge_fade is capped at half the shorter side.
        float fadePixels = Math.min(this.boxWidth, this.boxHeight) * Math.min(0.5f, s.edge_fade);
        for (int i = 0; i < this.count; i++) {
            float progress = this.ages[i] / this.lifetimes[i];
            float size = this.sizes[i] * (this.sizeCurve != null ? sample(progress, this.sizeCurve) : MathUtils.interpolate(s.size_end, 1f, progress, 1f));
            // Particles shrunk to almost nothing are skipped.
            if (size <= 0.05f) {
                continue;
            }
            int color = colorAt(this.useColorFrac ? this.colorFrac[i] : progress);
            float alpha = s.opacity * (Color.alpha(color) / 255f);
            // fade_in and fade_out are fractions of life; with fade_in 0.2, progress 0.1 halves
            // alpha, and with fade_out 0.2, progress 0.9 halves it too.
            if (s.fade_in > 0f) {
                alpha *= Math.min(1f, progress / s.fade_in);
            }
            if (s.fade_out > 0f) {
                alpha *= Math.min(1f, (1f - progress) / s.fade_out);
            }
            if (this.alphaCurve != null) {
                alpha *= sample(progress, this.alphaCurve);
            }
            float flutter = 0f;
            if (!this.noSway[i]) {
                // sway_speed is in cycles per second; the swing reaches sway × scale × swayAmp
                // pixels.
                flutter = (float) Math.sin(s.sway_speed * (this.ages[i] * 2f * Math.PI) + this.swayPhase[i]) * s.sway * this.scale * this.swayAmp[i];
            }
            float x = this.baseX[i] - sin * flutter;
            float y = this.baseY[i] + cos * flutter;
            if (this.edgeFadeOn && fadePixels >= 1f) {
                // Distance to the nearest side; it is negative outside the box, which gives alpha
                // 0.
                float edge = Math.min(Math.min(x, this.boxWidth - x), Math.min(y, this.boxHeight - y));
                alpha *= Math.max(0f, Math.min(1f, edge / fadePixels));
            }
            if (alpha <= 0.004f) {
                continue;
            }
            paint.setColor(tint(color, alpha));
            if (streak) {
                float dx = this.velX[i] + this.accX[i];
                float dy = this.velY[i] + this.accY[i];
                // The streak trails behind the particle along its current velocity; size 2 at 300
                // px/s gives 8 + 9 = 17 px.
                float length = size * 4f + (float) Math.hypot(dx, dy) * 0.03f;
                canvas.save();
                canvas.rotate((float) Math.toDegrees(Math.atan2(dy, dx)), x, y);
                rect.set(x - length, y - size / 2f, x, y + size / 2f);
                canvas.drawBitmap(texture, null, rect, paint);
                canvas.restore();
                continue;
            }
            // Sprites take priority, then one of three puff variants, then the shape texture.
            Bitmap sprite = texture;
            if (this.sprites != null && this.sprites.length > 0) {
                sprite = this.sprites[this.spriteIndex[i] % this.sprites.length];
            } else if ("puff".equals(s.shape)) {
                sprite = TextureLoader.load(this.puffIndex[i] % 3, "puff");
            }
            rect.set(x - size, y - size, x + size, y + size);
            // Save and rotate are skipped only when the shape does not turn and this particle has
            // no spin.
            if (!turning && this.spinSpeed[i] == 0f) {
                canvas.drawBitmap(sprite, null, rect, paint);
            } else {
                canvas.save();
                canvas.rotate(this.rotations[i], x, y);
                canvas.drawBitmap(sprite, null, rect, paint);
                canvas.restore();
            }
        }
    }
}
