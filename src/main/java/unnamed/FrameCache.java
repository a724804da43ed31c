package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;

/**
 * The render state a DepthWallpaperView keeps between frames: tilt, clock visibility, the day
 * cycle of this frame, the glass hook, and the clock/date buffers DepthRenderer caches. ParallaxState
 * reads the tilt part of it.
 */
public final class FrameCache {
    public Object cachedBitmap;
    public Object cachedOwner;
    public Object cachedTimestamp;
    public Object cachedLayers;
    public Object cachedScene;
    /** Set while the lock screen hides its clock (time) and date. */
    public boolean clockSkipped;
    public boolean dateSkipped;
    public float shiftX;
    public float shiftY;
    public boolean parallaxActive;
    public float tiltX;
    public float tiltY;
    /** Seconds of the frame clock, the phase of the flowing textures and the stars. */
    public double motionPhase;
    /** The day cycle of this frame, null without a cycle. */
    public FrameClock frameClock;
    /** Colour filter of the day cycle for the image layers. */
    public ColorMatrixColorFilter colorFilter;
    /** Draws the glass layers in the stack; null while the scene beneath a glass layer is drawn. */
    public FontProvider glassTarget;
    /** Downscaled layer bitmaps drawn instead of the full ones (the glass backdrop pass). */
    public Bitmap[] replacementBitmaps;
    public int maxLayers = Integer.MAX_VALUE;
    public float clockOffsetY;
    public float clockAlpha = 1f;
    public String lastKey;
    public LayerBuffer clockBuffer;
    public LayerBuffer clockGlowBuffer;
    public LayerBuffer dateBuffer;
    public Bitmap[] backdropBuffers;
}
