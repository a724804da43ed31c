/*
 * Simulates rain drops and fog on one glass layer. step adds drops at a rate scaled by regionArea,
 * slides the large ones along the gravity vector while they shed trail drops, and fogs wiped cells
 * again over time. wipe lowers fog cells and removes drops along a finger path, then sets touched
 * so that later steps refill the fog. Both methods raise maskVersion on each mask change, which is
 * compared against maskBitmapVersion. Pixel constants are given for a 1080-wide view and scale
 * with width.
 */
package com.talvelor.depth;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.DropItem;

/**
 * The running state of one glass layer: the rain drops on it, the fog mask (108 columns, 1 =
 * fogged, 0 = wiped clear) and the cached coat bitmaps GlassRenderer draws with. Sizes are view
 * pixels.
 */
public final class GlassState {
    /**
     * Rows follow the view's aspect ratio, so mask cells are square.
     */
    public static final int MASK_COLUMNS = 108;

    public final DepthWallpaper.Glass glass;
    public final String fingerprint;
    public final Random random;
    public final int width;
    public final int height;
    public final ArrayList<DropItem> drops = new ArrayList<>();
    public final int maskRows;
    public final float[] mask;
    public int maskVersion;
    /**
     * It starts at -1 so it differs from maskVersion's starting value of 0.
     */
    public int maskBitmapVersion = -1;
    public int[] maskPixels;
    public Bitmap maskBitmap;
    public Bitmap coatBitmap;
    public int coatToken = -1;
    public RectF clipRect;
    public float regionLeft;
    public float regionTop;
    public float regionWidth;
    public float regionHeight;
    public float regionArea = 1f;
    public double lastTime = Double.NaN;
    public double pendingTime;
    public boolean touched;
    /**
     * Carries the fractional drop credit from one step to the next.
     */
    public float spawnAccumulator;

    public GlassState(DepthWallpaper.Glass glass, String fingerprint, long seed, int width, int height) {
        this.glass = glass;
        this.fingerprint = fingerprint;
        this.random = new Random(seed);
        this.width = width;
        this.height = height;
        this.regionWidth = width;
        this.regionHeight = height;
        // For a 1080x2400 view this gives 108*2400/1080 = 240 rows of 10 px cells. Math.max(1,
        // width) avoids dividing by zero, and there is always at least one row.
        this.maskRows = Math.max(1, Math.round(MASK_COLUMNS * (float) height / Math.max(1, width)));
        this.mask = new float[MASK_COLUMNS * this.maskRows];
        // The glass starts fully fogged.
        Arrays.fill(this.mask, 1f);
    }

    /**
     * One simulation step: new drops appear, big ones slide along gravity (unit vector gx, gy)
     * leaving small ones behind, and wiped fog comes back.
     */
    public final void step(float dt, float gx, float gy) {
        // A view 1080 px wide gives a unit of 1.
        float unit = this.width / 1080f;
        DepthWallpaper.Drops settings = this.glass.drops;
        if (settings != null && settings.enabled) {
            // With rate 1, regionArea 1 and dt 0.016, each step adds 0.096, so about one drop
            // appears every 10 to 11 steps.
            this.spawnAccumulator += Math.max(0f, settings.rate) * 6f * this.regionArea * dt;
            while (this.spawnAccumulator >= 1f) {
                this.spawnAccumulator -= 1f;
                // When the glass is at max, the credit is still used up, so drops do not pour in
                // once room frees. A max below 1 still allows one drop.
                if (this.drops.size() < Math.max(1, settings.max)) {
                    DropItem drop = new DropItem();
                    drop.x = this.regionLeft + this.random.nextFloat() * this.regionWidth;
                    drop.y = this.regionTop + this.random.nextFloat() * this.regionHeight;
                    float r = this.random.nextFloat();
                    // Squaring r skews drops toward small ones. The radius runs from 1 to 10 units
                    // times size, with size floored at 0.2; for example, r = 0.5 gives 3.25 units.
                    drop.radius = (1f + r * r * 9f) * Math.max(0.2f, settings.size) * unit;
                    this.drops.add(drop);
                }
            }
            // Only drops of at least 6 units slide, and none slide when slide is 0 or less.
            float slideRadius = 6f * unit;
            // The loop runs backwards so removing by index is safe. Trails appended at the end are
            // not visited in this pass.
            for (int i = this.drops.size() - 1; i >= 0; i--) {
                DropItem drop = this.drops.get(i);
                if (drop.radius < slideRadius || settings.slide <= 0f) {
                    drop.stretched = false;
                    continue;
                }
                drop.stretched = true;
                // Speed grows by 300 units/s² times slide and is capped at 400 units/s.
                drop.speed = Math.min(400f * unit, drop.speed + 300f * unit * settings.slide * dt);
                drop.x += gx * drop.speed * dt;
                drop.y += gy * drop.speed * dt;
                // About four trails a second form. Each trail is a quarter-size drop one radius
                // behind the moving drop, and the moving drop shrinks by 3%.
                if (settings.trails && this.random.nextFloat() < 4f * dt && this.drops.size() < settings.max) {
                    DropItem trail = new DropItem();
                    trail.x = drop.x - gx * drop.radius;
                    trail.y = drop.y - gy * drop.radius;
                    trail.radius = drop.radius * 0.25f;
                    drop.radius *= 0.97f;
                    this.drops.add(trail);
                }
                // A drop is removed only once its whole disc has left the region.
                if (drop.x < this.regionLeft - drop.radius || drop.x > this.regionLeft + this.regionWidth + drop.radius
                        || drop.y < this.regionTop - drop.radius || drop.y > this.regionTop + this.regionHeight + drop.radius) {
                    this.drops.remove(i);
                }
            }
        }
        DepthWallpaper.Touch touch = this.glass.touch;
        // A refill of 0 or less leaves wiped spots clear for good.
        if (this.touched && touch != null && touch.refill > 0f) {
            boolean cleared = false;
            // With refill 8 and dt 0.5, each cell gains 0.0625, so a fully wiped cell fogs again
            // in 8 s.
            float add = dt / touch.refill;
            for (int i = 0; i < this.mask.length; i++) {
                if (this.mask[i] < 1f) {
                    this.mask[i] = Math.min(1f, this.mask[i] + add);
                    cleared |= this.mask[i] < 1f;
                }
            }
            // touched turns false once every cell is back to 1, so later steps skip this loop.
            this.touched = cleared;
            this.maskVersion++;
        }
    }

    /** A finger from (x0, y0) to (x1, y1) wipes the fog and the drops off its path. */
    public final void wipe(float x0, float y0, float x1, float y1) {
        DepthWallpaper.Touch touch = this.glass.touch;
        if (touch == null || !touch.wipe) {
            return;
        }
        // The radius is 28 units scaled by size, with size floored at 0.2, which is 28 px on a
        // 1080-wide view.
        float radius = 28f * Math.max(0.2f, touch.size) * this.width / 1080f;
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        // Samples are at most half a radius apart (and at least 1 px apart), so the stamps overlap
        // on fast swipes. For example, a length of 140 with a radius of 28 gives 10 samples,
        // stamped at 11 points including both ends.
        int samples = Math.max(1, (int) Math.ceil(length / Math.max(1f, radius / 2f)));
        float cell = (float) this.width / MASK_COLUMNS;
        for (int s = 0; s <= samples; s++) {
            float t = (float) s / samples;
            float x = x0 + (x1 - x0) * t;
            float y = y0 + (y1 - y0) * t;
            // The stamp's bounding box is clamped to the grid.
            int c0 = Math.max(0, (int) ((x - radius) / cell));
            int c1 = Math.min(MASK_COLUMNS - 1, (int) ((x + radius) / cell));
            int r0 = Math.max(0, (int) ((y - radius) / cell));
            int r1 = Math.min(this.maskRows - 1, (int) ((y + radius) / cell));
            for (int row = r0; row <= r1; row++) {
                for (int col = c0; col <= c1; col++) {
                    float d = (float) Math.hypot((col + 0.5f) * cell - x, (row + 0.5f) * cell - y);
                    if (d <= radius) {
                        int index = row * MASK_COLUMNS + col;
                        // Fog goes from 0 at the centre to 0.3 at the edge. Taking the minimum
                        // keeps the clearest value where stamps overlap.
                        this.mask[index] = Math.min(this.mask[index], d / radius * 0.3f);
                    }
                }
            }
            for (int i = this.drops.size() - 1; i >= 0; i--) {
                DropItem drop = this.drops.get(i);
                // A drop is removed when its disc touches the finger's disc.
                if (Math.hypot(drop.x - x, drop.y - y) <= radius + drop.radius) {
                    this.drops.remove(i);
                }
            }
        }
        // Setting touched starts the fog refill in step.
        this.touched = true;
        this.maskVersion++;
    }
}
