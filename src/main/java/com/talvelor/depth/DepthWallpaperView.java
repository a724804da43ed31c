/*
 * Draws a layered depth wallpaper in a custom View, loading its bitmaps on a shared single-thread
 * executor and reusing them when a new wallpaper description names the same files. Each onDraw
 * advances particle and event simulations in fixed 1/30 s steps, queues event sounds, and derives
 * a day-cycle, moon and weather state from the clock, location and cached weather. It then hands
 * everything to DepthRenderer through the shared renderState and particleState objects. Glass
 * layers get a downscaled, throttled render of the scene beneath them and react to touch strokes
 * and device tilt. The same onDraw decides when the next frame is posted, while attach, detach and
 * visibility callbacks register or release the time receiver, the tilt sensor and pending sounds.
 */
package com.talvelor.depth;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.silky.studio.os13.lock.R;

import unnamed.BitmapUtils;
import unnamed.Token;
import unnamed.WeatherRepository;
import unnamed.TiltSensorListener;
import unnamed.WallpaperLoadTask;
import unnamed.ParticleFlash;
import unnamed.ParticleElement;
import unnamed.ParticleSmoke;
import unnamed.FrameRunnable;
import unnamed.ParticleDust;
import unnamed.BitmapDecodeTask;
import unnamed.ParticleSnow;
import unnamed.SoundPlayTask;
import unnamed.TimeReceiver;
import unnamed.ParticleFloat;
import unnamed.GlassFrame;
import unnamed.ParticleBurst;
import unnamed.ParticleRain;
import unnamed.ParticleLeaf;
import unnamed.StringUtils;
import unnamed.LineWaveEffect;
import unnamed.FrameCache;
import unnamed.TaskRunner2;
import unnamed.ReceiverRegistrar;
import unnamed.FrameClock;
import unnamed.FontProvider;
import unnamed.FrameScheduler;

/**
 * The instance whose id is R.id.depth_bg is the background one: it alone plays event sounds and
 * leaves touches to View's default handling, while other instances consume touches whenever the
 * wallpaper has a glass layer.
 */
public class DepthWallpaperView extends View {
    public DepthWallpaper wallpaper;
    public Bitmap[] bitmaps;
    public String wallpaperKey;
    public Calendar lastCalendar;
    public boolean is24Hour;
    /**
     * Bumped on every clear and every full reload in setWallpaper; load tasks are handed the value
     * current when they start, so a later bump leaves them holding an outdated number.
     */
    public int generation;
    /**
     * This and the next three fields are written at the end of each onDraw with that frame's
     * minute, redraw flag and cycle state.
     */
    public long clockMinute;
    public boolean needsRedraw;
    public FrameClock lastCycleState;
    public final FontProvider sceneCallbacks = new FontProvider(this);
    public final FrameCache renderState = new FrameCache();
    public final ParticleSystem particleState = new ParticleSystem();
    public final GlassRenderer glassRenderer = new GlassRenderer();
    /**
     * Per-layer cache of downscaled glass backdrops keyed by the layerId passed to
     * renderGlassLayer; onDraw uses key -1 for the topmost glass overlay.
     */
    public final SparseArray glassCache = new SparseArray();
    public final FontProvider glassCallbacks = new FontProvider(this);
    public final Token weatherState = new Token();
    /**
     * Versions whose bitmap load has been submitted; HashSet.add returning false keeps a version
     * from being queued a second time while it is hidden from the executor's view.
     */
    public final HashSet pendingVersions = new HashSet();
    /**
     * NaN in both coordinates means no stroke is in progress; ACTION_MOVE then starts a new stroke
     * from the current point.
     */
    public float touchX = Float.NaN;
    public float touchY = Float.NaN;
    /**
     * Set when renderGlassLayer skips a wanted position update because of its throttle; onDraw
     * clears it before drawing and, if it is set afterwards, posts a frame within 100 ms.
     */
    public boolean glassDirty;
    /**
     * Incremented on each real glass re-render and stored as the entry version handed to
     * drawGlassLayer.
     */
    public int frameCounter;
    /**
     * pendingBitmaps is the bitmaps array a downscale task was last started for, lastBitmaps the
     * array glassBitmaps was made from; renderGlassLayer uses glassBitmaps only while lastBitmaps
     * is the current bitmaps array.
     */
    public Bitmap[] pendingBitmaps;
    public Bitmap[] lastBitmaps;
    public Bitmap[] glassBitmaps;
    /**
     * Starts at -1 so the first onDraw always reads the system 24-hour setting.
     */
    public long lastClockMinute = -1L;
    /**
     * Key of the cycle state the current colorFilter was built for; onDraw rebuilds the filter
     * only when FrameClock.key() differs.
     */
    public String lastCycleKey;
    public boolean receiverRegistered;
    public final TimeReceiver timeReceiver = new TimeReceiver(this, (byte) 2);
    public final TiltSensorListener tiltSensor = new TiltSensorListener(this);
    /**
     * Cleared by setParallaxAllowed; onDraw combines it with the wallpaper's parallax settings and
     * the "parallax_on" preference.
     */
    public boolean parallaxAllowed = true;
    public final Runnable frameRunnable = new FrameRunnable(this, (byte) 0);
    public final FrameScheduler frameScheduler = new FrameScheduler();
    /**
     * Static, so every view instance shares one worker thread and bitmap loads and downscales run
     * one at a time in submission order.
     */
    public static final ExecutorService renderExecutor = Executors.newSingleThreadExecutor();

    /**
     * Every constructor binds particleState.callbacks to this view; onDraw's sound dispatch
     * reaches the view and its wallpaper through callbacks.view.
     */
    public DepthWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        particleState.callbacks = new FontProvider(this);
    }

    public DepthWallpaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        particleState.callbacks = new FontProvider(this);
    }

    public DepthWallpaperView(Context context) {
        super(context);
        particleState.callbacks = new FontProvider(this);
    }

    /**
     * Disallowing unregisters the tilt sensor at once; invalidating lets onDraw recompute parallax
     * and register the sensor again when parallax is allowed and needed.
     */
    public void setParallaxAllowed(boolean allowed) {
        parallaxAllowed = allowed;
        if (!allowed) {
            tiltSensor.unregister();
        }
        invalidate();
    }

    /**
     * Decides sound playback, touch handling and whether pending sound callbacks are purged on
     * hide or detach.
     */
    public final boolean isDepthBackground() {
        return getId() == R.id.depth_bg;
    }

    /**
     * Null clears all loaded and simulated state; otherwise a key built from every referenced file
     * decides between reusing the current bitmaps and starting a background load.
     */
    public final void setWallpaper(DepthWallpaper wallpaper) {
        // Every cache tied to the old wallpaper is dropped here, including particle timing, so a
        // later wallpaper starts its simulation from scratch.
        if (wallpaper == null) {
            this.wallpaper = null;
            this.bitmaps = null;
            this.wallpaperKey = null;
            renderState.cachedBitmap = null;
            renderState.cachedOwner = null;
            renderState.cachedTimestamp = null;
            renderState.cachedLayers = null;
            renderState.cachedScene = null;
            particleState.items.clear();
            particleState.pendingItems.clear();
            particleState.stateKey = null;
            particleState.lastNanos = 0L;
            particleState.accumulator = 0.0F;
            glassRenderer.glassStates.clear();
            glassCache.clear();
            pendingBitmaps = null;
            lastBitmaps = null;
            glassBitmaps = null;
            // Bumping generation here marks any load still running as outdated.
            generation++;
            // GONE also stops onDraw and touch handling, which both require a visible view with a
            // wallpaper.
            setVisibility(View.GONE);
            return;
        }
        // Key identifying every file the wallpaper needs; a matching key reuses the loaded bitmaps
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(wallpaper.id).append(':').append(wallpaper.version);
        if (wallpaper.layers != null) {
            Iterator layerIterator = wallpaper.layers.iterator();
            while(layerIterator.hasNext()) {
                DepthWallpaper.Layer layer = (DepthWallpaper.Layer)layerIterator.next();
                // For id "a", version 3 and one layer with file "bg.png" and no other files, the
                // key becomes "a:3:bg.png|null|null|null|null|null|null|", because StringBuilder
                // writes null values as "null".
                keyBuilder.append(':').append(layer.file).append('|').append(layer.mask_file).append('|').append(layer.emit_mask_file).append('|');
                String motionMask = layer.motion != null ? layer.motion.mask_file : null;
                keyBuilder.append(motionMask).append('|').append(layer.sprite_files).append('|').append(layer.coat_file).append('|').append(layer.haze_file).append('|');
                StringBuilder versionsBuilder = new StringBuilder();
                if (layer.versions != null) {
                    Iterator versionIterator = layer.versions.iterator();
                    while(versionIterator.hasNext()) {
                        DepthWallpaper.Version version = (DepthWallpaper.Version)versionIterator.next();
                        String file = version != null ? version.file : null;
                        versionsBuilder.append(file).append(',');
                    }
                }

                keyBuilder.append(versionsBuilder.toString());
            }
        }

        String key = keyBuilder.toString();
        // Reuse needs both an equal key and bitmaps already in place; an equal key alone, such as
        // while the first load is still running, starts another load.
        if (key.equals(this.wallpaperKey) && this.bitmaps != null) {
            // Carry-over is index by index, so it only runs when the old and new wallpapers have
            // the same number of layers and are different objects.
            if (this.wallpaper != wallpaper && this.wallpaper != null && this.wallpaper.layers != null && wallpaper.layers != null && this.wallpaper.layers.size() == wallpaper.layers.size()) {
                int i = 0;

                while(true) {
                    while(i < wallpaper.layers.size()) {
                        // Sprites the new description has not loaded yet are taken from the
                        // matching old layer.
                        if (wallpaper.layers.get(i).sprites == null) {
                            wallpaper.layers.get(i).sprites = this.wallpaper.layers.get(i).sprites;
                        }

                        List<DepthWallpaper.Version> newVersions = wallpaper.layers.get(i).versions;
                        List<DepthWallpaper.Version> oldVersions = this.wallpaper.layers.get(i).versions;
                        if (newVersions != null && oldVersions != null && newVersions.size() == oldVersions.size()) {
                            for(int j = 0; j < newVersions.size(); ++j) {
                                // Decoded version bitmaps and their last-shown time move across
                                // only when both lists have the same length and the new entry has
                                // no bitmap, so onDraw does not reload or immediately expire them.
                                if (newVersions.get(j) != null && oldVersions.get(j) != null && newVersions.get(j).bmp == null) {
                                    newVersions.get(j).bmp = oldVersions.get(j).bmp;
                                    newVersions.get(j).shownAt = oldVersions.get(j).shownAt;
                                }
                            }
                        }

                        ++i;
                    }
                    break;
                }
            }

            // The new description replaces the old one without touching bitmaps, because the key
            // proved the files are the same.
            this.wallpaper = wallpaper;
            this.setVisibility(View.VISIBLE);
            this.invalidate();
        } else {
            // The load task receives the new generation and the key, and the view keeps showing
            // the previous wallpaper until something replaces bitmaps.
            int myGen = ++this.generation;
            int maxDimension = BitmapUtils.maxBitmapSize(this.getContext());
            WallpaperLoadTask task = new WallpaperLoadTask(this, wallpaper, maxDimension, myGen, key);
            renderExecutor.execute(task);
        }
    }

    /**
     * Turns a touch stroke into glass segments: each mapTouchPoints call gets the previous and the
     * new point, with offsetX and offsetY subtracted so the points are in this view's coordinates.
     */
    public final void handleTouch(MotionEvent event, float offsetX, float offsetY) {
        // Touches are ignored unless the wallpaper has a glass layer and the view is VISIBLE.
        if (GlassRenderer.hasGlassLayer(this.wallpaper) && this.getVisibility() == View.VISIBLE) {
            switch(event.getActionMasked()) {
                // A press maps a zero-length segment at the touch point, so a tap without movement
                // still reaches the glass.
                case MotionEvent.ACTION_DOWN:
                    this.touchX = event.getX() - offsetX;
                    this.touchY = event.getY() - offsetY;
                    this.glassRenderer.mapTouchPoints(this.wallpaper, this.createGlassFrame(), this.touchX, this.touchY, this.touchX, this.touchY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move with no recorded start point, such as after a missed ACTION_DOWN,
                    // starts the stroke at the current position.
                    if (Float.isNaN(this.touchX)) {
                        this.touchX = event.getX() - offsetX;
                        this.touchY = event.getY() - offsetY;
                    }

                    // Historical samples are replayed in order so a fast swipe becomes a chain of
                    // short segments instead of one long jump; each replayed point becomes the
                    // start of the next segment.
                    for(int h = 0; h < event.getHistorySize(); ++h) {
                        float histX = event.getHistoricalX(0, h) - offsetX;
                        float histY = event.getHistoricalY(0, h) - offsetY;
                        this.glassRenderer.mapTouchPoints(this.wallpaper, this.createGlassFrame(), this.touchX, this.touchY, histX, histY);
                        this.touchX = histX;
                        this.touchY = histY;
                    }

                    float currentX = event.getX() - offsetX;
                    float currentY = event.getY() - offsetY;
                    this.glassRenderer.mapTouchPoints(this.wallpaper, this.createGlassFrame(), this.touchX, this.touchY, currentX, currentY);
                    this.touchX = currentX;
                    this.touchY = currentY;
                    break;
                // Ending the stroke only resets the stored point; the next ACTION_MOVE will begin
                // a new stroke.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.touchX = Float.NaN;
                    this.touchY = Float.NaN;
                    break;
                // Other actions, such as a second pointer going down, return before invalidate, so
                // they cause no redraw.
                default:
                    return;
            }

            // Each handled action triggers a redraw so the glass reflects the new segments.
            this.invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only non-background views with a glass layer consume touches, and they always return
        // true so they keep receiving the rest of the gesture.
        if (!this.isDepthBackground() && GlassRenderer.hasGlassLayer(this.wallpaper)) {
            this.handleTouch(event, 0.0F, 0.0F);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public final boolean isOnScreen() {
        // The root view must be almost fully opaque, so a view faded out through its root's alpha
        // counts as off screen and plays no sounds.
        return this.isAttachedToWindow() && this.isShown() && this.getWindowVisibility() == 0 && this.getRootView().getAlpha() > 0.99F;
    }

    /**
     * Both flags are stored inverted, and the view redraws only when one of the stored values
     * actually changes.
     */
    public final void setPointerFlags(boolean hasBitmaps, boolean isSleepMode) {
        boolean active = !hasBitmaps;
        boolean held = !isSleepMode;
        if (this.renderState.clockSkipped != active || this.renderState.dateSkipped != held) {
            this.renderState.clockSkipped = active;
            this.renderState.dateSkipped = held;
            this.invalidate();
        }
    }

    /**
     * Returns a ParallaxState for the current size only when some glass layer is not the topmost
     * glass, and null otherwise, including when there is no wallpaper.
     */
    public final ParallaxState createGlassFrame() {
        DepthWallpaper scene = this.wallpaper;
        Paint glassPaint = GlassRenderer.bitmapPaint;
        if (scene != null && scene.layers != null) {
            for (int i = 0; i < scene.layers.size(); ++i) {
                // One such layer is enough; the loop returns on the first match.
                if (scene.layers.get(i).isGlass() && !GlassRenderer.isTopmostGlass(scene, i)) {
                    return ParallaxState.create(this.wallpaper, this.renderState, this.getWidth(), this.getHeight());
                }
            }
        }
        return null;
    }

    /**
     * Renders the scene beneath glass into a downscaled bitmap cached under layerId, reusing or
     * throttling the cached result, and returns null while the view has no size.
     */
    public final GlassFrame renderGlassLayer(int layerId, Calendar calendar, long minuteOfDay, boolean timeChanged) {
        int w = this.getWidth();
        int h = this.getHeight();
        // A zero width or height would make the scale and bitmap sizes meaningless, so nothing is
        // rendered until layout gives the view a size.
        if (w > 0 && h > 0) {
            Paint glassPaint = GlassRenderer.bitmapPaint;
            // Four is the downscale used when no glass layer sets one; the smallest factor any
            // glass layer asks for wins.
            int scaleFactor = 4;
            int minScale;
            if (this.wallpaper != null && this.wallpaper.layers != null) {
                minScale = Integer.MAX_VALUE;

                for (DepthWallpaper.Layer layer : this.wallpaper.layers) {
                    if (!layer.isGlass()) {
                        continue;
                    }

                    // Layers with drops always ask for factor 4, so drops never see a coarser
                    // backdrop.
                    if (layer.glass.hasDrops()) {
                        minScale = Math.min(minScale, 4);
                    } else if (layer.glass.hasCoat()) {
                        // A coat-only layer turns blur into pixels, clamped to 4..24: with w 1080
                        // and blur 0.01, 10.8 rounds to 11, giving a 98-pixel-wide backdrop.
                        minScale = Math.min(minScale, Math.max(4, Math.min(24, Math.round(Math.max(0.0F, layer.glass.blur) * (float)w))));
                    }
                }
            } else {
                minScale = Integer.MAX_VALUE;
            }

            // Integer.MAX_VALUE means no glass layer asked for a factor, so the default of 4
            // stays.
            if (minScale != Integer.MAX_VALUE) {
                scaleFactor = minScale;
            }

            // Both sides stay at least one pixel even when the view is smaller than the scale
            // factor.
            int scaledW = Math.max(1, w / scaleFactor);
            int scaledH = Math.max(1, h / scaleFactor);
            float parallaxX = 0.0F;
            // The parallax shift is the view width times the wallpaper's strength, capped at 0.1;
            // a wallpaper without a parallax block uses the default Parallax strength.
            if (this.renderState.parallaxActive) {
                DepthWallpaper.Parallax parallax = this.wallpaper.parallax;
                float strength = parallax != null ? Math.min(parallax.strength, 0.1F) : new DepthWallpaper.Parallax().strength;
                parallaxX = (float)w * strength;
            }

            // The shift is converted to backdrop pixels so offsetKey changes only when the scaled
            // image would actually move.
            float scaledParallax = parallaxX / (float)scaleFactor;
            StringBuilder stateBuilder = new StringBuilder();
            // The state key covers everything that changes the backdrop apart from tilt: wallpaper
            // and bitmap identity, size, minute, clock format, skip flags, shift and cycle state.
            stateBuilder.append(System.identityHashCode(this.wallpaper)).append("|");
            StringUtils.appendJoined(System.identityHashCode(this.bitmaps), w, "|", "x", stateBuilder);
            stateBuilder.append(h).append("|").append(minuteOfDay).append("|").append(this.is24Hour).append("|").append(this.renderState.clockSkipped).append(this.renderState.dateSkipped).append("|").append(this.renderState.shiftX).append(",").append(this.renderState.shiftY).append("|");
            stateBuilder.append(this.renderState.frameClock != null ? this.renderState.frameClock.key() : "");
            String stateKey = stateBuilder.toString();
            // Tilt times the scaled shift, rounded, gives whole backdrop pixels; with a 10.8-pixel
            // scaled shift and tilt 0.3 the offset is 3.
            int offsetX = Math.round(this.renderState.tiltX * scaledParallax);
            int offsetY = Math.round(this.renderState.tiltY * scaledParallax);
            String offsetKey = offsetX + "," + offsetY;
            // The entry is created on first use and reused afterwards, so its bitmap survives
            // between frames.
            GlassFrame entry = (GlassFrame)this.glassCache.get(layerId);
            if (entry == null) {
                entry = new GlassFrame();
                this.glassCache.put(layerId, entry);
            }

            long currentTime = SystemClock.uptimeMillis();
            // Matching size and state key mean the cached image is still valid apart from tilt
            // position or time-driven animation.
            if (entry.bitmap != null && entry.bitmap.getWidth() == scaledW && entry.bitmap.getHeight() == scaledH && stateKey.equals(entry.stateKey)) {
                boolean positionChanged = !offsetKey.equals(entry.offsetKey);
                boolean needsRedraw = positionChanged;
                if (!timeChanged && !positionChanged) {
                    return entry;
                }

                // Redraws are spaced at least 100 ms apart for position changes and 200 ms for
                // time-only changes: with entry.time 1000 and now 1080 a moved tilt still returns
                // the old image.
                long throttleInterval = positionChanged ? 100L : 200L;
                if (currentTime - entry.time < throttleInterval) {
                    // A throttled position change sets glassDirty, so onDraw posts a follow-up
                    // frame within 100 ms and the backdrop catches up.
                    this.glassDirty |= needsRedraw;
                    return entry;
                }
            }

            // The bitmap is reallocated only when the scaled size changes; otherwise it is drawn
            // over in place.
            if (entry.bitmap == null || entry.bitmap.getWidth() != scaledW || entry.bitmap.getHeight() != scaledH) {
                entry.bitmap = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(entry.bitmap);
            // Scaling the canvas lets the scene be drawn in full view coordinates into the smaller
            // bitmap.
            canvas.scale((float)scaledW / (float)w, (float)scaledH / (float)h);
            // glassTarget and maxLayers are changed for this nested draw and restored in the
            // finally block, so the main onDraw pass keeps its own values.
            FontProvider oldTarget = this.renderState.glassTarget;
            int oldIndex = this.renderState.maxLayers;
            this.renderState.glassTarget = null;
            Bitmap[] glassBitmapSet;
            // The downscaled bitmap set is used only if it was built from the current bitmaps
            // array; otherwise the full-size bitmaps are drawn.
            if (this.lastBitmaps == this.bitmaps) {
                glassBitmapSet = this.glassBitmaps;
            } else {
                // One downscale task is started per bitmaps array; pendingBitmaps prevents a
                // second submission while the first is still running.
                if (this.pendingBitmaps != this.bitmaps && this.bitmaps != null && this.wallpaper != null) {
                    this.pendingBitmaps = this.bitmaps;
                    int layerCount = this.wallpaper.layers.size();
                    BitmapDecodeTask decodeTask = new BitmapDecodeTask(this, layerCount, this.bitmaps, scaleFactor);
                    renderExecutor.execute(decodeTask);
                }

                glassBitmapSet = null;
            }

            this.renderState.replacementBitmaps = glassBitmapSet;
            // A layer index limits the draw through maxLayers and moves the canvas against that
            // layer's parallax offset and zoom around the view centre; -1 draws with neither.
            if (layerId >= 0) {
                this.renderState.maxLayers = layerId;
                ParallaxState pointMapper = ParallaxState.create(this.wallpaper, this.renderState, w, h);
                if (pointMapper != null) {
                    float offsetXf = pointMapper.offsetX(layerId);
                    float offsetYf = pointMapper.offsetY(layerId);
                    canvas.translate(-offsetXf, -offsetYf);
                    float invScale = 1.0F / pointMapper.zoom;
                    canvas.scale(invScale, invScale, (float)w / 2.0F, (float)h / 2.0F);
                }
            }

            // A failing draw is logged instead of thrown, and the entry is still stamped, so the
            // throttle also spaces out retries.
            try {
                DepthRenderer.drawWallpaper(canvas, w, h, this.wallpaper, this.bitmaps, calendar, this.is24Hour, this.sceneCallbacks, this.renderState, this.particleState);
            } catch (RuntimeException e) {
                Log.w("DepthWallpaperView", "Glass: scene beneath failed", e);
            } finally {
                this.renderState.glassTarget = oldTarget;
                this.renderState.maxLayers = oldIndex;
                this.renderState.replacementBitmaps = null;
            }

            // Stamping key, offset and time after drawing is what the reuse and throttle checks
            // compare against on the next call.
            entry.stateKey = stateKey;
            entry.offsetKey = offsetKey;
            entry.time = currentTime;
            // The version rises with each real re-render, so callers can tell a new backdrop from
            // a reused one.
            entry.version = ++this.frameCounter;
            return entry;
        } else {
            return null;
        }
    }

    /**
     * The receiver is registered once per attach for minute ticks, clock and time-zone changes and
     * screen-on, and the flag stops a second registration.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.receiverRegistered) {
            IntentFilter filter = new IntentFilter("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            filter.addAction("android.intent.action.SCREEN_ON");
            ReceiverRegistrar.register(this.getContext(), this.timeReceiver, filter, null, null, 4);
            this.receiverRegistered = true;
        }

        // Invalidating on attach makes onDraw start the sensor and frame scheduling again.
        this.invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Scheduled frames and the tilt sensor are stopped before the view leaves the window.
        this.frameScheduler.cancel();
        this.tiltSensor.unregister();
        if (this.isDepthBackground()) {
            // Only the background view clears the shared sound handler, dropping every queued
            // sound callback on it.
            SoundEffects.mainHandler.removeCallbacksAndMessages(null);
        }

        if (this.receiverRegistered) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which is ignored so detach always completes.
            try {
                this.getContext().unregisterReceiver(this.timeReceiver);
            } catch (IllegalArgumentException ignored) {
            }

            this.receiverRegistered = false;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Without a wallpaper or loaded bitmaps nothing is drawn and no frame is scheduled.
        if (this.wallpaper != null && this.bitmaps != null) {
            long nowFt = System.nanoTime();
            long frameStart = SystemClock.uptimeMillis();
            DepthWallpaper scene = this.wallpaper;
            ParticleSystem ps = this.particleState;
            Map rainParticles = ps.pendingItems;
            Map eventLanes = ps.items;
            boolean hasMotion = false;
            if (scene != null && scene.layers != null) {
                // The particle state is rebuilt only when id, version or layer count changes, so
                // ordinary redraws keep their emitters and running events.
                String sceneKey = scene.id + ":" + scene.version + ":" + scene.layers.size();
                int count;
                Iterator iterator;
                Map.Entry entry;
                if (!sceneKey.equals(ps.stateKey)) {
                    rainParticles.clear();
                    ps.stateKey = sceneKey;
                    ps.lastNanos = 0L;
                    ps.accumulator = 0.0F;
                    eventLanes.clear();
                    count = 0;

                    while(count < scene.layers.size()) {
                        DepthWallpaper.Layer layer = (DepthWallpaper.Layer)scene.layers.get(count);
                        if (layer.isParticles()) {
                            // Seeds are layer index times 31 plus the layer seed, so layer 2 with
                            // seed 7 uses 69 and identical layers still differ.
                            rainParticles.put(count, new ParticleEmitter(layer, (long)count * 31L + layer.seed));
                        }

                        if (layer.isEvents()) {
                            eventLanes.put(count, new ParticleGroup(layer.events, (long)count * 31L + layer.seed));
                        }

                        ++count;
                    }
                }

                if (!rainParticles.isEmpty() || !eventLanes.isEmpty()) {
                    // On the first frame after a rebuild lastNanos is 0, so no steps run and only
                    // the timestamp is recorded below.
                    if (ps.lastNanos != 0L) {
                        // Fixed 1/30 s simulation steps, catching up at most 2 s
                        float delta = (float)(nowFt - ps.lastNanos) / 1.0E9F;
                        // A long pause, such as the screen being off, advances the simulation at
                        // most 2 s, or 60 steps.
                        if (delta > 2.0F) {
                            delta = 2.0F;
                        }

                        delta += ps.accumulator;
                        // The leftover time carries over: 50 ms since the last frame plus 0.02 s
                        // leftover gives 0.07 s, two steps, and about 0.0033 s kept for the next
                        // frame.
                        int fixedSteps = (int)(delta / 0.033333335F);
                        ps.accumulator = delta - (float)fixedSteps * 0.033333335F;
                        iterator = rainParticles.values().iterator();

                        while(iterator.hasNext()) {
                            ParticleEmitter emitter = (ParticleEmitter)iterator.next();
                            emitter.advance(fixedSteps);
                        }

                        iterator = eventLanes.values().iterator();

                        while(iterator.hasNext()) {
                            ParticleGroup lane = (ParticleGroup)iterator.next();
                            DepthWallpaper.EventType[] types = lane.types;
                            ArrayList activeParticles = lane.elements;
                            float totalRate = lane.rate;
                            // Lanes with no total rate or no duration spawn nothing and are
                            // skipped.
                            if (!(totalRate <= 0.0F) && !(lane.duration <= 0.0F)) {
                                // A negative nextTime means no spawn is scheduled yet, so the
                                // first one is picked before stepping.
                                if (lane.nextTime < 0.0F) {
                                    lane.scheduleNext();
                                }

                                for(int step = 0; step < fixedSteps; ++step) {
                                    lane.elapsed += 0.033333335F;

                                    int idx;
                                    float pick;
                                    // Elements are walked backwards so removing one does not skip
                                    // the next; an element goes once its age reaches its lifetime.
                                    for(idx = activeParticles.size() - 1; idx >= 0; --idx) {
                                        pick = lane.elapsed - ((ParticleElement)activeParticles.get(idx)).startTime;
                                        if (pick >= ((ParticleElement)activeParticles.get(idx)).lifetime) {
                                            activeParticles.remove(idx);
                                        }
                                    }

                                    // Several spawns can fall inside one step; each scheduleNext
                                    // moves nextTime forward until it passes the lane's time.
                                    while(lane.elapsed >= lane.nextTime) {
                                        // At most six elements live per lane; a spawn due while
                                        // six are alive is dropped but still reschedules.
                                        if (activeParticles.size() < 6) {
                                            // Weighted pick by rate; falls back to the last defined type
                                            pick = lane.random.nextFloat() * totalRate;

                                            // Subtracting each type's rate until the pick reaches
                                            // zero chooses by weight: with rates 0.5, null and 1.5
                                            // and a pick of 0.8, index 0 leaves 0.3 and index 2
                                            // wins.
                                            for(idx = 0; idx < types.length; ++idx) {
                                                if (types[idx] != null) {
                                                    pick -= types[idx].rate;
                                                    if (pick <= 0.0F) {
                                                        break;
                                                    }
                                                }
                                            }

                                            // If rounding leaves the pick above zero after all
                                            // types, the last defined type is used, or index 0
                                            // when none is defined.
                                            if (idx >= types.length) {
                                                for(idx = types.length - 1; idx >= 0; --idx) {
                                                    if (types[idx] != null) {
                                                        break;
                                                    }
                                                }

                                                if (idx < 0) {
                                                    idx = 0;
                                                }
                                            }

                                            DepthWallpaper.EventType eventType = types[idx];
                                            // Opacity is the clamped intensity times the colour's
                                            // alpha; parseColorOr returns -1 when the colour
                                            // cannot be parsed, giving opaque white.
                                            float eventAlpha = Math.max(0.0F, Math.min(1.0F, eventType.intensity));
                                            float pictureA = (float)Color.alpha(DepthRenderer.parseColorOr(-1, eventType.color)) / 255.0F;
                                            float pictureColor = eventAlpha * pictureA;
                                            // Masking with 16777215 keeps the red, green and blue
                                            // bits and drops alpha, since alpha already went into
                                            // opacity.
                                            int pictureSize = DepthRenderer.parseColorOr(-1, eventType.color) & 16777215;
                                            float pictureSize2 = Math.max(0.4F, Math.min(2.0F, eventType.size));
                                            ParticleElement particle;
                                            // The type index picks the element class; indexes from
                                            // 12 upward all become LineWaveEffect.
                                            switch(idx) {
                                                case 0:
                                                    particle = new ParticleSnow();
                                                    break;
                                                case 1:
                                                    particle = new ParticleRain();
                                                    break;
                                                case 2:
                                                    particle = new ParticleSpark();
                                                    break;
                                                case 3:
                                                    particle = new ParticleBurst((byte) 2);
                                                    break;
                                                case 4:
                                                    particle = new ParticleDust();
                                                    break;
                                                case 5:
                                                    particle = new ParticleLeaf();
                                                    break;
                                                case 6:
                                                    particle = new ParticleFloat();
                                                    break;
                                                case 7:
                                                    particle = new ParticleBubble();
                                                    break;
                                                case 8:
                                                    particle = new ParticleBurst((byte) 1);
                                                    break;
                                                case 9:
                                                    particle = new ParticleBurst((byte) 0);
                                                    break;
                                                case 10:
                                                    particle = new ParticleFlash();
                                                    break;
                                                case 11:
                                                    particle = new ParticleSmoke();
                                                    break;
                                                default:
                                                    particle = new LineWaveEffect();
                                            }

                                            particle.startTime = lane.elapsed;
                                            particle.opacity = pictureColor;
                                            particle.color = pictureSize;
                                            particle.scale = pictureSize2;
                                            particle.setup(lane);
                                            // Recording the type name and spawn time lets the
                                            // sound pass below play a sound for each new event.
                                            lane.names.add(BitmapUtils.eventTypeNames[idx]);
                                            lane.startTimes.add(lane.elapsed);
                                            activeParticles.add(particle);
                                        }

                                        // Rescheduling runs even when the cap dropped the spawn,
                                        // so missed events do not pile up.
                                        lane.scheduleNext();
                                    }
                                }
                            }
                        }
                    }

                    iterator = eventLanes.entrySet().iterator();

                    while(iterator.hasNext()) {
                        entry = (Map.Entry)iterator.next();
                        ParticleGroup lane = (ParticleGroup)entry.getValue();

                        // Only events spawned less than 0.3 s ago in lane time can sound, which
                        // keeps a catch-up burst from playing old events.
                        for(count = 0; count < lane.names.size(); ++count) {
                            if (ps.callbacks != null && lane.elapsed - (Float)lane.startTimes.get(count) < 0.3F) {
                                FontProvider callbacks = ps.callbacks;
                                int layerIndex = (Integer)entry.getKey();
                                String soundName = (String)lane.names.get(count);
                                DepthWallpaperView view = callbacks.view;
                                DepthWallpaper owner = view.wallpaper;
                                // Sounds come only from the background view, for a layer index the
                                // wallpaper still has, with a sound map, while isOnScreen holds.
                                if (view.isDepthBackground() && owner != null) {
                                    List<DepthWallpaper.Layer> layers = owner.layers;
                                    if (layers != null && layerIndex < layers.size()) {
                                        Map<String, DepthWallpaper.Sound> sounds = owner.layers.get(layerIndex).sounds;
                                        if (sounds != null && view.isOnScreen()) {
                                            Context soundContext = view.getContext();
                                            DepthWallpaper.Sound sound = sounds.get(soundName);
                                            SoundPlayTask playTask = new SoundPlayTask(view);
                                            SoundPool pool = SoundEffects.soundPool;
                                            // The event type name selects the sound; nothing plays
                                            // without a file, when canPlaySounds refuses, or when
                                            // loadSound returns null.
                                            if (sound != null && sound.file != null && SoundEffects.canPlaySounds(soundContext)) {
                                                Integer soundId = SoundEffects.loadSound(sound);
                                                if (soundId != null) {
                                                    float delayMin = Math.max(0.0F, sound.delay_min);
                                                    // The delay is uniform between delay_min, floored at
                                                    // zero, and the larger of it and delay_max, in
                                                    // seconds: min 0.2, max 1.0 and a random 0.5 give
                                                    // 600 ms.
                                                    long delay = (long)(((Math.max(delayMin, sound.delay_max) - delayMin) * SoundEffects.random.nextFloat() + delayMin) * 1000.0F);
                                                    Context applicationContext = soundContext.getApplicationContext();
                                                    SoundEffects.mainHandler.postDelayed(new TaskRunner2(playTask, applicationContext, soundId, sound, (byte) 3), delay);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Names are cleared every frame whether or not they played, so each event
                        // is offered to the sound pass at most once per frame.
                        lane.names.clear();
                        lane.startTimes.clear();
                    }

                    // hasMotion marks that a particle or event layer exists; it may be cleared
                    // later when no such layer is visible in the cycle.
                    ps.lastNanos = nowFt;
                    hasMotion = true;
                }
            } else {
                // A wallpaper without layers drops all simulation state so a later layered
                // wallpaper starts fresh.
                eventLanes.clear();
                rainParticles.clear();
                ps.stateKey = null;
                ps.lastNanos = 0L;
                ps.accumulator = 0.0F;
            }

            // The motion phase is elapsed nanoseconds as seconds, giving renderers a continuous
            // time base.
            this.renderState.motionPhase = (double)nowFt / 1.0E9;
            long minuteOfDay = System.currentTimeMillis() / 60000L;
            // The 24-hour setting is read only when the wall-clock minute changes.
            if (minuteOfDay != this.lastClockMinute) {
                this.is24Hour = DateFormat.is24HourFormat(this.getContext());
                this.lastClockMinute = minuteOfDay;
            }

            boolean hardwareRendering = canvas.isHardwareAccelerated();
            // Parallax needs the view-level switch, a missing or enabled parallax block, and the
            // "parallax_on" preference, which defaults to true.
            boolean parallaxEnabled = this.parallaxAllowed && this.wallpaper != null;
            if (parallaxEnabled) {
                DepthWallpaper.Parallax wallpaperParallax = this.wallpaper.parallax;
                parallaxEnabled = (wallpaperParallax == null || wallpaperParallax.enabled) && this.getContext().getSharedPreferences("depth_wallpaper", 0).getBoolean("parallax_on", true);
            }

            boolean hasGlass = GlassRenderer.hasGlassLayer(this.wallpaper);
            boolean needTilt = false;
            Iterator layerIterator;
            // Tilt is also needed, without parallax, when some glass layer has tilt enabled and
            // drops.
            if (hasGlass && this.wallpaper != null && this.wallpaper.layers != null) {
                layerIterator = this.wallpaper.layers.iterator();

                search:
                while(true) {
                    while(true) {
                        if (!layerIterator.hasNext()) {
                            break search;
                        }

                        DepthWallpaper.Layer layer = (DepthWallpaper.Layer)layerIterator.next();
                        if (layer.isGlass() && layer.glass.tilt && layer.glass.hasDrops()) {
                            needTilt = true;
                            break search;
                        }
                    }
                }
            }

            TiltSensorListener tiltCtrl = this.tiltSensor;
            // The label lets sensor setup stop early when no sensor service exists without
            // skipping the rest of the frame.
            sensorSetup:
            if (hardwareRendering) {
                // The sensor is only used for hardware-accelerated canvases and only while the
                // window is VISIBLE and the view is shown.
                if (!parallaxEnabled && !needTilt || this.getWindowVisibility() != 0 || !this.isShown()) {
                    tiltCtrl.unregister();
                } else {
                    View attachedView = tiltCtrl.view;
                    if (!tiltCtrl.registered) {
                        if (tiltCtrl.sensorManager == null) {
                            // The sensor manager is looked up once and kept; a missing service
                            // leaves the listener unregistered.
                            tiltCtrl.sensorManager = (SensorManager)attachedView.getContext().getSystemService("sensor");
                            if (tiltCtrl.sensorManager == null) {
                                break sensorSetup;
                            }

                            // Type 9 is the gravity sensor; devices without one fall back to type
                            // 1, the accelerometer.
                            tiltCtrl.accelerometer = tiltCtrl.sensorManager.getDefaultSensor(9);
                            if (tiltCtrl.accelerometer == null) {
                                tiltCtrl.accelerometer = tiltCtrl.sensorManager.getDefaultSensor(1);
                            }
                        }

                        if (tiltCtrl.accelerometer != null) {
                            tiltCtrl.hasFirstSample = false;
                            tiltCtrl.lastTimestamp = 0L;

                            WindowManager windowManager = (WindowManager)attachedView.getContext().getSystemService("window");
                            int rot;
                            if (windowManager != null) {
                                try {
                                    rot = windowManager.getDefaultDisplay().getRotation();
                                } catch (RuntimeException e) {
                                    rot = 0;
                                }
                            } else {
                                rot = 0;
                            }

                            // The display rotation is stored with the listener, falling back to 0
                            // when the window manager is missing or throws.
                            tiltCtrl.rotation = rot;
                            tiltCtrl.powerManager = (PowerManager)attachedView.getContext().getSystemService("power");
                            // 16000 is the sampling period in microseconds, and registered keeps
                            // registerListener's result so a refused registration is retried next
                            // frame.
                            tiltCtrl.registered = tiltCtrl.sensorManager.registerListener(tiltCtrl, tiltCtrl.accelerometer, 16000);
                        }
                    }
                }
            }

            this.renderState.parallaxActive = parallaxEnabled;
            // With parallax off the renderer sees zero tilt even if the sensor runs for glass
            // drops.
            this.renderState.tiltX = parallaxEnabled ? tiltCtrl.smoothedTiltX : 0.0F;
            this.renderState.tiltY = parallaxEnabled ? tiltCtrl.smoothedTiltY : 0.0F;
            if (hardwareRendering) {
                float strength = 0.0F;
                if (parallaxEnabled) {
                    DepthWallpaper.Parallax parallax = this.wallpaper.parallax;
                    if (parallax == null) {
                        parallax = new DepthWallpaper.Parallax();
                    }

                    strength = parallax.strength;
                }

                // The shift in pixels uses the same 0.1 strength cap as renderGlassLayer.
                float parallaxPixels = Math.min(strength, 0.1F) * (float)this.getWidth();
                long sampleInterval = hasGlass ? 46L : 30L;
                tiltCtrl.enabled = parallaxEnabled;
                // minDelta is half a pixel over the shift, clamped to 0.004..0.02: a 1080-wide
                // view at strength 0.05 has a 54-pixel shift, giving about 0.0093.
                tiltCtrl.minDelta = parallaxPixels > 0.0F ? Math.max(0.004F, Math.min(0.02F, 0.5F / parallaxPixels)) : 0.02F;
                tiltCtrl.minIntervalMs = sampleInterval;
                tiltCtrl.lastInvalidateTime = SystemClock.uptimeMillis();
                tiltCtrl.lastDrawnTiltX = tiltCtrl.smoothedTiltX;
                tiltCtrl.lastDrawnTiltY = tiltCtrl.smoothedTiltY;
            }

            Calendar calendar = Calendar.getInstance();
            Context context = this.getContext();
            DepthWallpaper scene2 = this.wallpaper;
            String[] layerNames = LayerMath.layerNames;
            FrameClock state2 = null;
            // The cycle state is built only when the wallpaper turns its cycle on; otherwise it
            // stays null and the color filter is cleared below.
            if (scene2 != null && scene2.cycleOn()) {
                DepthWallpaper.Cycle cycle = scene2.cycle;
                state2 = new FrameClock();
                // Calendar fields 11, 12 and 13 are hour of day, minute and second, so nowMinutes
                // is minutes since midnight with a fraction.
                float minute = (float)calendar.get(11) * 60.0F + (float)calendar.get(12);
                float nowMinutes = minute + (float)calendar.get(13) / 60.0F;
                // The defaults 390 and 1110 are 06:30 and 18:30 in minutes since midnight.
                float sunriseMin = LayerMath.toMinutes(cycle.sunrise, 390.0F);
                float sunsetMin = LayerMath.toMinutes(cycle.sunset, 1110.0F);
                double[] latLon = null;
                if (cycle.use_location) {
                    SharedPreferences loc = WeatherRepository.getPrefs(context);
                    if (loc.contains("latitude")) {
                        latLon = new double[]{loc.getFloat("latitude", 0.0F), loc.getFloat("longitude", 0.0F)};
                    }
                }

                // Computed sunrise and sunset are used only when both exist for the date and
                // position and sunset comes after sunrise in local minutes.
                if (latLon != null) {
                    double lat = latLon[0];
                    double lon = latLon[1];
                    int doy = calendar.get(6);
                    double sunrise = LayerMath.solarTime(doy, lat, lon, true);
                    double sunset = LayerMath.solarTime(doy, lat, lon, false);
                    float[] value = null;
                    if (!Double.isNaN(sunrise) && !Double.isNaN(sunset)) {
                        double offsetHours = (double)calendar.getTimeZone().getOffset(calendar.getTimeInMillis()) / 3600000.0;
                        // The UTC hour plus the zone offset is wrapped into 0..24 even for
                        // negative values, then turned into minutes.
                        float mR = (float)(((sunrise + offsetHours) % 24.0 + 24.0) % 24.0 * 60.0);
                        float mS = (float)(((sunset + offsetHours) % 24.0 + 24.0) % 24.0 * 60.0);
                        if (mS > mR) {
                            value = new float[]{mR, mS};
                        }
                    }

                    if (value != null) {
                        sunriseMin = value[0];
                        sunsetMin = value[1];
                    }
                }

                // The day is treated as at least two hours long so the six knots below stay in
                // ascending order.
                float dayEnd = Math.max(sunriseMin + 120.0F, sunsetMin);
                // Knots are an hour before, at and after sunrise and the day end, mapped to phases
                // 3, 0, 1, 1, 2, 3; with sunrise 390 and sunset 1110 they are 330, 390, 450, 1050,
                // 1110, 1170.
                float[] knotMinutes = new float[]{sunriseMin - 60.0F, sunriseMin, sunriseMin + 60.0F, dayEnd - 60.0F, dayEnd, dayEnd + 60.0F};
                int[] knotPhases = new int[]{3, 0, 1, 1, 2, 3};
                // The double modulo keeps negative values inside 0..1440.
                float nowMin = (nowMinutes % 1440.0F + 1440.0F) % 1440.0F;

                // Blend the two phases of the segment the current minute falls in
                boolean phaseFound = false;
                for(int k = 0; k < 6 && !phaseFound; ++k) {
                    float segStart = knotMinutes[k];
                    float segEnd = k + 1 < 6 ? knotMinutes[k + 1] : knotMinutes[0] + 1440.0F;
                    // Testing now shifted by a day both ways lets the last segment wrap past
                    // midnight: at 100, the sample 1540 falls in 1170..1770, which blends phase 3
                    // into phase 3.
                    float[] ds = new float[]{nowMin, nowMin + 1440.0F, nowMin - 1440.0F};

                    for(int dsi = 0; dsi < ds.length; ++dsi) {
                        float sample = ds[dsi];
                        if (sample >= segStart && sample < segEnd) {
                            float blend;
                            if (segEnd > segStart) {
                                blend = Math.max(0.0F, Math.min(1.0F, (sample - segStart) / (segEnd - segStart)));
                                blend = StringUtils.smoothstep(blend, 2.0F, 3.0F, blend * blend);
                            } else {
                                blend = 0.0F;
                            }

                            // A segment gives its starting phase the remaining weight and the next
                            // phase the eased blend, so weights sum to one; at 420 with the knots
                            // above, the blend is half.
                            state2.phases[knotPhases[k]] += 1.0F - blend;
                            state2.phases[knotPhases[(k + 1) % 6]] += blend;
                            phaseFound = true;
                            break;
                        }
                    }
                }

                // When no segment matched, full night phase 3 is used.
                if (!phaseFound) {
                    state2.phases[3] = 1.0F;
                }

                // Day progress runs from 0 at sunrise to 1 at the day end and is -1 at night: with
                // 390..1110, minute 750 gives 0.5.
                state2.dayProgress = nowMin >= sunriseMin && nowMin <= dayEnd && dayEnd > sunriseMin ? (nowMin - sunriseMin) / (dayEnd - sunriseMin) : -1.0F;
                float nightLength = 1440.0F - (dayEnd - sunriseMin);
                // Night progress is time since the day end over the night length, -1 by day:
                // minute 100 gives 430 over 720, about 0.6.
                state2.nightProgress = !(nightLength <= 0.0F) && (!(nowMin > sunriseMin) || !(nowMin < dayEnd)) ? ((nowMin - dayEnd) % 1440.0F + 1440.0F) % 1440.0F / nightLength : -1.0F;
                // Moon phase in [0, 1)
                double synodic = 29.530588853;
                // Days since a fixed reference instant divided by the synodic period give the
                // phase; a negative fraction for dates before the reference is moved into 0..1.
                double daysSinceRef = (double)(calendar.getTimeInMillis() - 947182440000L) / 8.64E7;
                double phase = daysSinceRef / synodic % 1.0;
                state2.moonPhase = (float)(phase < 0.0 ? phase + 1.0 : phase);
                DepthWallpaper.CycleWeather weather = cycle.weather;
                if (weather != null && weather.enabled) {
                    int code = -1;
                    long weatherNow = 0L;
                    // Live weather is used unless the source is "cycle"; missing or stale data
                    // leaves code at -1 and falls back to the scripted steps.
                    if (!"cycle".equals(weather.source)) {
                        weatherNow = SystemClock.uptimeMillis();
                        // A repository refresh is requested at most once per 60 s of uptime, from
                        // the draw path.
                        if (this.weatherState != null && weatherNow - this.weatherState.lastRefresh > 60000L) {
                            this.weatherState.lastRefresh = weatherNow;
                            WeatherRepository.refresh(context, null);
                        }

                        SharedPreferences weatherPrefs = WeatherRepository.getPrefs(context);
                        long age = weatherPrefs.contains("fetched_at") ? System.currentTimeMillis() - weatherPrefs.getLong("fetched_at", 0L) : Long.MAX_VALUE;
                        // Cached data counts only while younger than 259200000 ms, three days, and
                        // the code is read from index 1 of the cached values.
                        if (age < 259200000L) {
                            float[] temps = WeatherRepository.getCachedTemps(context);
                            code = temps == null ? -1 : (int)temps[1];
                        }
                    }

                    // Codes map to six buckets: 0..1 to 0, 2..3 to 1, 45 and 48 to 4, 71..77, 85
                    // and 86 to 3, from 95 to 5, 51..67 and 80..82 to 2, everything else to 1.
                    if (code >= 0) {
                        int bucket;
                        if (code <= 1) {
                            bucket = 0;
                        } else if (code <= 3) {
                            bucket = 1;
                        } else if (code != 45 && code != 48) {
                            if ((code < 71 || code > 77) && code != 85 && code != 86) {
                                if (code >= 95) {
                                    bucket = 5;
                                } else if ((code < 51 || code > 67) && (code < 80 || code > 82)) {
                                    bucket = 1;
                                } else {
                                    bucket = 2;
                                }
                            } else {
                                bucket = 3;
                            }
                        } else {
                            bucket = 4;
                        }

                        if (this.weatherState == null) {
                            state2.weathers[bucket] = 1.0F;
                        } else {
                            float[] weights = (float[])this.weatherState.weights;
                            // A bucket change restarts the blend; unchanged buckets just keep
                            // smoothing toward the stored target.
                            if (this.weatherState.bucket != bucket) {
                                // If a bucket was shown before, the current blended weights become
                                // the starting point, so the change fades from what is on screen.
                                if (this.weatherState.bucket >= 0) {
                                    float[] result = new float[6];
                                    LayerMath.smoothWeather(this.weatherState, weatherNow, result);
                                    System.arraycopy(result, 0, weights, 0, 6);
                                    this.weatherState.changedAt = weatherNow;
                                } else {
                                    // On the first known bucket the weights jump straight to it
                                    // and the change time is set 3000 ms in the past.
                                    Arrays.fill(weights, 0.0F);
                                    weights[bucket] = 1.0F;
                                    this.weatherState.changedAt = weatherNow - 3000L;
                                }

                                this.weatherState.bucket = bucket;
                            }

                            // The smoothed weights go into the cycle state, and the return value
                            // tells renderers whether a transition is running.
                            state2.weatherChanging = LayerMath.smoothWeather(this.weatherState, weatherNow, state2.weathers);
                        }
                    } else {
                        // Scripted steps repeat endlessly; only steps with positive minutes and a
                        // known weather name count, in their given order.
                        List<DepthWallpaper.CycleStep> cycleSteps = weather.cycle;
                        int stepCount = 0;
                        float totalMinutes = 0.0F;
                        if (cycleSteps != null) {
                            for (DepthWallpaper.CycleStep step : cycleSteps) {
                                if (step != null && step.minutes > 0.0F && LayerMath.indexOfWeather(step.weather, LayerMath.weatherCodes) >= 0) {
                                    totalMinutes += step.minutes;
                                    ++stepCount;
                                }
                            }
                        }

                        if (stepCount == 0) {
                            state2.weathers[0] = 1.0F;
                        } else {
                            DepthWallpaper.CycleStep[] wSteps = new DepthWallpaper.CycleStep[stepCount];
                            int filled = 0;

                            for (DepthWallpaper.CycleStep step : cycleSteps) {
                                if (step != null && step.minutes > 0.0F && LayerMath.indexOfWeather(step.weather, LayerMath.weatherCodes) >= 0) {
                                    wSteps[filled++] = step;
                                }
                            }

                            // The position in the loop is minutes since midnight modulo the total:
                            // steps rain 30 and clear 60 at 628.5 give 88.5, which is 58.5 into
                            // the clear step.
                            float pos = (nowMinutes % totalMinutes + totalMinutes) % totalMinutes;
                            boolean matched = false;

                            for(int i2 = 0; i2 < stepCount; ++i2) {
                                DepthWallpaper.CycleStep current = wSteps[i2];
                                if (pos < current.minutes) {
                                    // Each step fades into the next over its last three minutes,
                                    // or half its length if shorter: at 58.5 of 60, clear and rain
                                    // each get half before easing.
                                    float wFade = Math.min(3.0F, current.minutes / 2.0F);
                                    float wf = Math.max(0.0F, Math.min(1.0F, (pos - (current.minutes - wFade)) / wFade));
                                    float crossfade = StringUtils.smoothstep(wf, 2.0F, 3.0F, wf * wf);
                                    int idxA = LayerMath.indexOfWeather(current.weather, LayerMath.weatherCodes);
                                    state2.weathers[idxA] += 1.0F - crossfade;
                                    int idxB = LayerMath.indexOfWeather(wSteps[(i2 + 1) % stepCount].weather, LayerMath.weatherCodes);
                                    state2.weathers[idxB] += crossfade;
                                    state2.weatherFading = crossfade > 0.0F && crossfade < 1.0F;
                                    matched = true;
                                    break;
                                }

                                pos -= current.minutes;
                            }

                            // The fallback shows the first step fully, for positions no step
                            // claimed.
                            if (!matched) {
                                state2.weathers[LayerMath.indexOfWeather(wSteps[0].weather, LayerMath.weatherCodes)] = 1.0F;
                            }
                        }
                    }
                } else {
                    // A disabled or missing weather block means full weight on bucket 0.
                    state2.weathers[0] = 1.0F;
                }
            }

            // The cycle state reaches DepthRenderer through renderState, and may be null when the
            // cycle is off.
            this.renderState.frameClock = state2;
            if (state2 == null) {
                this.renderState.colorFilter = null;
                this.lastCycleKey = null;
            } else {
                String stateKey = state2.key();
                // The backdrop color filter is rebuilt only when the cycle key changes, not every
                // frame.
                if (!stateKey.equals(this.lastCycleKey)) {
                    this.renderState.colorFilter = LayerMath.computeBackdrop(this.wallpaper, state2);
                    this.lastCycleKey = stateKey;
                }

                // Version management runs only for hardware canvases with an active cycle and at
                // least one image layer that has versions.
                boolean hasActiveImages = false;
                if (hardwareRendering && this.wallpaper != null && this.wallpaper.layers != null && this.wallpaper.cycleOn()) {
                    layerIterator = this.wallpaper.layers.iterator();

                    while(layerIterator.hasNext()) {
                        DepthWallpaper.Layer layer = (DepthWallpaper.Layer)layerIterator.next();
                        if (layer.isImage() && layer.versions != null && !layer.versions.isEmpty()) {
                            hasActiveImages = true;
                            break;
                        }
                    }
                }

                // Load versions that are about to show, drop ones hidden for ten minutes
                if (hasActiveImages && this.wallpaper != null && this.wallpaper.layers != null) {
                    long now = SystemClock.uptimeMillis();
                    int maxSize = BitmapUtils.maxBitmapSize(this.getContext());
                    layerIterator = this.wallpaper.layers.iterator();

                    imageLayers:
                    while(true) {
                        DepthWallpaper.Layer imageLayer;
                        float layerWeight;
                        Iterator versionIterator;
                        do {
                            do {
                                if (!layerIterator.hasNext()) {
                                    break imageLayers;
                                }

                                imageLayer = (DepthWallpaper.Layer)layerIterator.next();
                            } while(!imageLayer.isImage());
                        } while(imageLayer.versions == null);

                        // A version counts as visible when its own weight times its layer's weight
                        // exceeds 0.001.
                        layerWeight = LayerMath.layerWeight(imageLayer, state2);
                        versionIterator = imageLayer.versions.iterator();

                        while(versionIterator.hasNext()) {
                            DepthWallpaper.Version version = (DepthWallpaper.Version)versionIterator.next();
                            if (version == null) {
                                continue;
                            }

                            // Visible versions have shownAt refreshed each frame, which the
                            // ten-minute release below measures from.
                            if (LayerMath.versionWeight(version.when, state2) * layerWeight > 0.001F) {
                                version.shownAt = now;
                                Bitmap shown = version.bmp != null && !version.bmp.isRecycled() ? version.bmp : null;
                                // A missing or recycled bitmap queues one load per version; a
                                // version with no file is never loaded here.
                                if (shown == null && version.file != null && this.pendingVersions.add(version)) {
                                    WallpaperLoadTask loadTask = new WallpaperLoadTask(this, version, maxSize, this.generation, this.wallpaper);
                                    renderExecutor.execute(loadTask);
                                }
                            } else if (version.file != null && version.bmp != null && now - version.shownAt > 600000L) {
                                // Only versions that have a file lose their bitmap, so anything
                                // released can be loaded again when it becomes visible.
                                version.bmp = null;
                            }
                        }
                    }
                }
            }

            DepthWallpaper scene3 = this.wallpaper;
            Bitmap[] bmps = this.bitmaps;
            Path textPath = DepthRenderer.textPath;
            boolean hasWeatherLayers = false;
            if (scene3 != null && scene3.layers != null) {
                int layerCount = scene3.layers.size();

                for(int i = 0; i < layerCount; ++i) {
                    DepthWallpaper.Layer layer = (DepthWallpaper.Layer)scene3.layers.get(i);
                    // Any layer with motion bitmaps that is clock-only or visible in the cycle
                    // makes the frame time-driven.
                    if (DepthRenderer.hasMotionBitmaps(layer, bmps, layerCount, i) && (layer.clock_only || LayerMath.layerWeight(layer, state2) > 0.001F)) {
                        hasWeatherLayers = true;
                        break;
                    }
                }
            }

            // Particles only keep animating while one of their layers is visible in the current cycle
            if (hasMotion && state2 != null && this.wallpaper != null && this.wallpaper.layers != null) {
                boolean motionWeighted = false;
                layerIterator = this.wallpaper.layers.iterator();

                while(layerIterator.hasNext()) {
                    DepthWallpaper.Layer layer = (DepthWallpaper.Layer)layerIterator.next();
                    // A cycle state that hides every particle and event layer stops their frames,
                    // though their simulation state is kept.
                    if ((layer.isParticles() || layer.isEvents()) && LayerMath.layerWeight(layer, state2) > 0.001F) {
                        motionWeighted = true;
                        break;
                    }
                }

                if (!motionWeighted) {
                    hasMotion = false;
                }
            }

            boolean glassAnimating = false;
            if (hasGlass && hardwareRendering) {
                GlassRenderer gr = this.glassRenderer;
                // Glass tilt follows the raw tilt only while the sensor is registered for drops;
                // without it the fields reset to 0 and 1.
                if (needTilt && tiltCtrl.registered) {
                    float tx = tiltCtrl.tiltX;
                    float ty = tiltCtrl.tiltY;
                    float mag = (float)Math.hypot((double)tx, (double)ty);
                    // Below this magnitude the previous direction stays; above it offsetX and zoom
                    // receive the tilt direction as a unit vector.
                    if (!(mag < 0.20394324F)) {
                        gr.offsetX = tx / mag;
                        gr.zoom = ty / mag;
                    }
                } else {
                    gr.offsetX = 0.0F;
                    gr.zoom = 1.0F;
                }

                // The glass renderer's return value says whether the glass is still animating,
                // which decides the frame rate below.
                glassAnimating = this.glassRenderer.updateFromManifest(this.wallpaper, this.getWidth(), this.getHeight(), nowFt, state2);
            }

            // Cleared before drawing so only throttled glass updates in this frame set it again.
            this.glassDirty = false;
            this.lastCalendar = calendar;
            this.clockMinute = minuteOfDay;
            boolean timeChanged = hasMotion || hasWeatherLayers;
            this.needsRedraw = timeChanged;
            this.lastCycleState = state2;
            // glassTarget is set only for this main draw and cleared in the finally block, so
            // nested draws in renderGlassLayer never see it.
            this.renderState.glassTarget = hasGlass && hardwareRendering ? this.glassCallbacks : null;

            try {
                // Software canvases get no particle state, so particles are drawn only on
                // hardware-accelerated canvases.
                ParticleSystem scene4 = hardwareRendering ? this.particleState : null;
                DepthRenderer.drawWallpaper(canvas, this.getWidth(), this.getHeight(), this.wallpaper, this.bitmaps, calendar, this.is24Hour, this.sceneCallbacks, this.renderState, scene4);
            } finally {
                this.renderState.glassTarget = null;
            }

            // The glass overlay is drawn on top of the finished scene using the backdrop from
            // renderGlassLayer.
            if (hasGlass && hardwareRendering && this.wallpaper != null && this.wallpaper.layers != null) {
                DepthWallpaper glassScene = this.wallpaper;
                for(int i = 0; i < glassScene.layers.size(); ++i) {
                    // The first visible topmost glass layer triggers one backdrop render, then
                    // every topmost glass layer is drawn with it, and the loop ends there even
                    // when the render returned null.
                    if (GlassRenderer.isTopmostGlass(glassScene, i) && LayerMath.layerWeight(glassScene.layers.get(i), state2) > 0.001F) {
                        boolean forceUpdate = hasMotion || hasWeatherLayers;
                        GlassFrame result = this.renderGlassLayer(-1, calendar, minuteOfDay, forceUpdate);
                        if (result != null) {
                            DepthWallpaper drawScene = this.wallpaper;
                            Bitmap[] drawBitmaps = this.bitmaps;
                            GlassRenderer gr = this.glassRenderer;
                            if (drawScene != null && drawScene.layers != null && gr.glassStates.size() != 0) {
                                for(int j = 0; j < drawScene.layers.size(); ++j) {
                                    if (GlassRenderer.isTopmostGlass(drawScene, j)) {
                                        gr.drawGlassLayer(canvas, drawScene, j, drawBitmaps, result.bitmap, result.version, state2);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }

            // -1 means software canvases get no refresh delay and no scheduling at all.
            long nextRefreshTime = hardwareRendering ? LayerMath.nextRefreshDelay(this.wallpaper, state2) : -1L;
            if (hardwareRendering) {
                // Removing the posted runnable first keeps at most one frame pending.
                this.removeCallbacks(this.frameRunnable);
                boolean visible = this.getWindowVisibility() == 0 && this.isShown();
                if ((hasMotion || hasWeatherLayers || glassAnimating || nextRefreshTime > 0L) && visible) {
                    long delay;
                    // Particles use their own frame delay, motion bitmaps or glass animation 50
                    // ms, and otherwise the cycle's next refresh.
                    if (hasMotion) {
                        delay = this.particleState.getFrameDelay();
                    } else if (hasWeatherLayers || glassAnimating) {
                        delay = 50L;
                    } else {
                        delay = nextRefreshTime;
                    }

                    // A positive refresh delay bounds every case, motion bitmaps cap it at 50 ms
                    // and a pending glass update at 100 ms.
                    delay = nextRefreshTime > 0L ? Math.min(delay, nextRefreshTime) : delay;
                    if (hasWeatherLayers) {
                        delay = Math.min(delay, 50L);
                    }

                    if (this.glassDirty) {
                        delay = Math.min(delay, 100L);
                    }

                    long elapsed;
                    if (glassAnimating) {
                        elapsed = SystemClock.uptimeMillis() - frameStart;
                        // Glass animation aims at 42 ms between frame starts: a draw taking 12 ms
                        // leaves 30 ms, and never less than 1 ms.
                        delay = Math.min(delay, Math.max(1L, 42L - elapsed));
                    }

                    this.postDelayed(this.frameRunnable, delay);
                    this.frameScheduler.schedule(this);
                } else if (visible && this.glassDirty) {
                    // A visible view with only a throttled glass update still gets one frame 100
                    // ms later.
                    this.postDelayed(this.frameRunnable, 100L);
                    this.frameScheduler.schedule(this);
                } else if (!visible || !this.tiltSensor.registered || SystemClock.uptimeMillis() - this.tiltSensor.lastUptime >= 400L) {
                    // With nothing animating, frameScheduler is cancelled when hidden, when the
                    // sensor is off, or when its last sample is at least 400 ms old.
                    this.frameScheduler.cancel();
                } else {
                    // Recent tilt samples keep frameScheduler scheduled even though no frame is
                    // posted.
                    this.frameScheduler.schedule(this);
                }
            }

        }
    }

    /**
     * Becoming invisible stops frames, the sensor and, for the background view, queued sounds;
     * becoming visible again relies on a later onDraw to restart them.
     */
    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (!isVisible) {
            this.frameScheduler.cancel();
            this.tiltSensor.unregister();
            if (this.isDepthBackground()) {
                SoundEffects.mainHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Visibility 0 is View.VISIBLE: returning clears stored glass touches and redraws, which
     * restarts sensor and frame scheduling through onDraw.
     */
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == 0) {
            this.glassRenderer.clearTouches();
            this.invalidate();
        } else {
            // Any hidden window state stops frames, the sensor and, for the background view,
            // queued sounds, as on detach.
            this.frameScheduler.cancel();
            this.tiltSensor.unregister();
            if (this.isDepthBackground()) {
                SoundEffects.mainHandler.removeCallbacksAndMessages(null);
            }
        }

    }
}
