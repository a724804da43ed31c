/*
 * Draws a depth-effect wallpaper onto an Android Canvas. The wallpaper is made of image layers,
 * clock and date text, scrolling motion textures, particles, sky and glass layers. Every element
 * is placed in wallpaper units and mapped into the view through the crop transform from
 * computeViewport. drawWallpaper is the entry point. It draws the stack directly, or hands off to
 * drawLayeredWallpaper when features need off-screen LayerBuffers; that path pre-renders the clock
 * and date, with extrusion, shade and backdrop blur, and keeps them in a FrameCache keyed on view
 * size, object identities and the current minute. All methods are static and share mutable Paint,
 * Matrix, Path and list objects, plus the textSize and textScaleX fields that layoutText sets and
 * its callers read right after.
 */
package com.talvelor.depth;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import unnamed.LayerBuffer;
import unnamed.FontProvider;
import unnamed.ParticleElement;
import unnamed.MathUtils;
import unnamed.StringUtils;
import unnamed.MathUtil;
import unnamed.DateLayerRenderer;
import unnamed.TextureLoader;
import unnamed.ClockLayerRenderer;
import unnamed.GlassTransform;
import unnamed.FrameCache;
import unnamed.FrameClock;
import unnamed.TextLine;
import unnamed.LayerDrawer;

public abstract class DepthRenderer {

	/**
	 * Scratch path reused by measureTextBounds, which resets it on every call, so it holds only
	 * the last measured text.
	 */
	public static final Path textPath = new Path();
	/**
	 * Horizontal glyph scale published by layoutText: 1 unless stretch is on. drawClock, drawDate
	 * and drawDepthLayer read it after a layout, so another layout in between would replace the
	 * value they use.
	 */
	public static float textScaleX = 1f;
	/**
	 * Text size last chosen by layoutText. drawDepthLayer multiplies depth3d.size by it to turn
	 * the extrusion length into pixels.
	 */
	public static float textSize = 0f;
	/**
	 * Shared by drawClock and drawDate; each calls reset() first, so style, shader and shadow left
	 * by the other do not carry over.
	 */
	public static final Paint clockPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
	/**
	 * Used by drawImageLayer, which sets its alpha and color filter per draw and restores both in
	 * a finally block.
	 */
	public static final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * The one Matrix returned by computeBitmapMatrix; each call overwrites it, so a caller that
	 * needs it beyond the next call copies it.
	 */
	public static final Matrix bitmapMatrix = new Matrix();
	/**
	 * Output list of layoutText; cleared and refilled on every layout, then iterated by drawClock
	 * and drawDate.
	 */
	public static final ArrayList textLines = new ArrayList();
	/**
	 * Shader paint for motion textures; drawMotionLayer clears its shader and resets alpha to 255
	 * when done.
	 */
	public static final Paint texturePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * Paint of the saveLayer in drawMotionLayer; its xfermode and alpha are set on every call, so
	 * values from the previous layer never remain.
	 */
	public static final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * Used for clock_only motion layers so their textures land only on pixels already present in
	 * the clock/date buffer.
	 */
	public static final PorterDuffXfermode srcAtopMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
	/**
	 * Reused for each texture shader's local matrix and then for scaling the motion mask.
	 */
	public static final Matrix textureMatrix = new Matrix();
	/**
	 * Maps each texture Bitmap to a WeakReference of its BitmapShader. Weak keys let an entry go
	 * once the bitmap is unreachable, and the weak value means a shader can be collected and
	 * rebuilt later.
	 */
	public static final WeakHashMap shaderCache = new WeakHashMap();

	/**
	 * SRC_ATOP paint: draws only where the destination already has alpha, used to tint or shade
	 * text already in a buffer.
	 */
	public static final Paint maskPaint;
	/**
	 * DST_IN paint: keeps the destination only where the source is opaque, used to mask textures
	 * and blurred backdrops.
	 */
	public static final Paint dstInPaint;
	/**
	 * DST_OUT paint: erases the destination where the source is opaque, used to cut images and
	 * glyphs out.
	 */
	public static final Paint dstOutPaint;
	/**
	 * Plain filtered paint for copying bitmaps without blending changes.
	 */
	public static final Paint bitmapPaint;
	/**
	 * Paint whose alpha drawDepthLayer varies per shade step and sets back to 255 afterwards.
	 */
	public static final Paint shadePaint;
	
	static {
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

		dstInPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		dstInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		dstOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	// Lowest screen edge of the clock and/or date; the clock top when neither gives one, NaN without a clock.
	public static float getClockEdge(DepthWallpaper wallpaper, int width, int height, boolean includeClock, boolean includeDate) {
		float edge = Float.NaN;
		
		// Returns NaN when there is no clock rect or the view size is not positive, so callers
		// must check with Float.isNaN.
		if (wallpaper != null && wallpaper.clock != null && wallpaper.clock.rect != null && width > 0 && height > 0) {
			// Non-positive wallpaper sizes fall back to 1080 by 2400, the same defaults the
			// drawing methods use, so edges agree with what is drawn.
			float wallpaperWidth = wallpaper.width > 0 ? wallpaper.width : 1080f;
			float wallpaperHeight = wallpaper.height > 0 ? wallpaper.height : 2400f;
			// Uses the same viewport, including the clock/date clamping, as the drawing path, so
			// the edge matches the text on screen.
			GlassTransform transform = computeViewport(wallpaperWidth, wallpaperHeight, width, height, wallpaper.focus, collectClockRects(wallpaper));
			RectF clockRect = toScreenRect(wallpaper.clock.rect, wallpaper, transform);
			
			if (includeClock) edge = clockRect.bottom;
			if (includeDate && wallpaper.showsDate()) {
				RectF dateRect = toScreenRect(wallpaper.date.rect, wallpaper, transform);
				// The larger bottom wins; for a clock bottom of 600 and a date bottom of 720, the
				// edge is 720.
				edge = Float.isNaN(edge) ? dateRect.bottom : Math.max(edge, dateRect.bottom);
			}
			
			if (Float.isNaN(edge)) return clockRect.top;
		}
		
		return edge;
	}

	// True if any clock_only layer has its motion bitmaps.
	public static boolean hasClockOnlyMotion(DepthWallpaper wallpaper, Bitmap[] layerBitmaps) {
		// No null check on wallpaper.layers here; callers pass a wallpaper whose layer list
		// exists.
		int layerCount = wallpaper.layers.size();
		
		for (int i = 0; i < layerCount; i++) {
			DepthWallpaper.Layer layer = wallpaper.layers.get(i);
			if (layer.clock_only && hasMotionBitmaps(layer, layerBitmaps, layerCount, i)) return true;
		}
		
		return false;
	}

	// A bitmap-backed buffer around bounds plus margin, clipped to the view; null when nothing is left.
	public static LayerBuffer createLayerBuffer(RectF bounds, float margin, int viewW, int viewH) {
		LayerBuffer buffer = new LayerBuffer();
		buffer.alpha = 1f;
		// Floor on the top-left and ceil on the bottom-right round outward. For bounds.left 10.4
		// and margin 5, left is floor(5.4) = 5; for right 100.2, right is ceil(105.2) = 106,
		// before clamping to the view.
		buffer.left = Math.max(0, (int) Math.floor(bounds.left - margin));
		buffer.top = Math.max(0, (int) Math.floor(bounds.top - margin));
		
		int right = Math.min(viewW, (int) Math.ceil(bounds.right + margin));
		int bottom = Math.min(viewH, (int) Math.ceil(bounds.bottom + margin));
		
		// Bounds that lie fully outside the view give no pixels, and callers treat the null buffer
		// as nothing to draw.
		if (right <= buffer.left || bottom <= buffer.top) return null;
		buffer.bitmap = Bitmap.createBitmap(right - buffer.left, bottom - buffer.top, Bitmap.Config.ARGB_8888);
		
		return buffer;
	}

	// Screen rect of a rect given in wallpaper units.
	public static RectF toScreenRect(DepthWallpaper.Rect rect, DepthWallpaper wallpaper, GlassTransform transform) {
		float wallpaperWidth = wallpaper.width > 0 ? wallpaper.width : 1080f;
		float wallpaperHeight = wallpaper.height > 0 ? wallpaper.height : 2400f;
		
		// rect fields are fractions of the wallpaper size. With x = 0.1, a width of 1080, offsetX
		// 40 and scale 2, left is (108 - 40) * 2 = 136.
		float left = rect.x * wallpaperWidth - transform.offsetX;
		left *= transform.scale;
		
		float top = rect.y * wallpaperHeight - transform.offsetY;
		top *= transform.scale;
		
		float right = rect.w * wallpaperWidth;
		// Width and height only scale, with no offset: w = 0.5 of 1080 is 540, times 2 gives 1080,
		// so right is 136 + 1080 = 1216.
		right = left + right * transform.scale;

		float bottom = rect.h * wallpaperHeight;
		bottom = top + bottom * transform.scale;
		
		return new RectF(left, top, right, bottom);
	}

	// Renders the drawer in the given mode into a new bitmap the size of the buffer.
	public static Bitmap renderLayer(LayerBuffer buffer, LayerDrawer drawer, int renderMode) {
		// A new bitmap the size of the buffer; the caller owns it and must recycle it, as
		// drawDepthLayer does with its glyph and wall bitmaps.
		Bitmap bitmap = Bitmap.createBitmap(buffer.bitmap.getWidth(), buffer.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		// The drawer paints in screen coordinates, and shifting by the buffer's top-left lands
		// that output inside the buffer.
		canvas.translate(-buffer.left, -buffer.top);
		drawer.draw(canvas, renderMode);
		
		return bitmap;
	}

	// Text color for a render mode: 3 = black silhouette, 2 = darkened or the depth3d color.
	public static int applyDepthColor(int baseColor, int renderMode, DepthWallpaper.Depth3d let) {
		if (renderMode == 3) return Color.BLACK;
		// Modes other than 2 and 3 keep the base color unchanged.
		if (renderMode != 2) return baseColor;
		
		int plain = darkenColor(baseColor);
		// An unparseable depth3d color falls back to the darkened color. For white 0xFFFFFFFF with
		// no depth color, the result is 0xFF8C8C8C, since 255 * 0.55 rounds to 140.
		if (let != null && let.color != null) return parseColorOr(plain, let.color);
		
		return plain;
	}

	// Color re-alpha'd by a 0..1 factor.
	public static int withAlpha(int color, float alpha) {
		float clamped = Math.max(0f, Math.min(1f, alpha));
		// Multiplies the existing alpha rather than replacing it: 0x80FF0000 at 0.5 gives
		// round(128 * 0.5) = 64, so 0x40FF0000.
		return (color & 0x00FFFFFF) | ((Math.round(Color.alpha(color) * clamped)) << 24);
	}

	// Bake per-layer alpha and shadow into the buffer for a single copy.
	public static void compositeLayer(LayerBuffer buffer) {
		if (buffer == null) return;
		
		// Draws straight into the buffer's own bitmap, so the result replaces its contents.
		Canvas canvas = new Canvas(buffer.bitmap);
		
		if (buffer.shadowBitmap != null) {
			// SRC_ATOP keeps the shade inside pixels that already exist. Recycling and clearing
			// the shadow bakes it once, letting drawLayerBuffer take its plain-blit path.
			canvas.drawBitmap(buffer.shadowBitmap, 0f, 0f, maskPaint);
			buffer.shadowBitmap.recycle();
			buffer.shadowBitmap = null;
		}
		
		// alpha<1 fades the whole element (text and 3D wall together): scale its alpha
		if (buffer.alpha < 1f) {
			int alpha = Math.round(255f * Math.max(0f, buffer.alpha));
			// DST_IN with a black fill of the given alpha scales every pixel's alpha by alpha/255
			// and leaves color untouched: buffer.alpha 0.5 draws at 128.
			canvas.drawColor(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.DST_IN);
			
			// Reset so a second call does not fade the buffer again and drawLayerBuffer sees it as
			// fully opaque.
			buffer.alpha = 1f;
		}
	}

	// Three-pass separable box blur on premultiplied channels.
	public static void blurBitmap(Bitmap bitmap, float radius) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int pixelCount = width * height;
		
		int[] argb = new int[pixelCount];
		
		bitmap.getPixels(argb, 0, width, 0, 0, width, height);
		// Channel 0 holds alpha; channels 1 to 3 hold red, green and blue premultiplied by alpha.
		int[][] channels = new int[4][pixelCount];
		
		for (int i = 0; i < pixelCount; i++) {
			int color = argb[i];
			int alpha = color >>> 24;
			
			channels[0][i] = alpha;
			// Premultiplying stops the color of transparent pixels from bleeding into their
			// visible neighbours during the blur.
			channels[1][i] = ((color >> 16) & 0xFF) * alpha / 255;
			channels[2][i] = ((color >> 8) & 0xFF) * alpha / 255;
			channels[3][i] = (color & 0xFF) * alpha / 255;
		}
		
		// Box half-width from the requested radius. For radius 3: sqrt(4*9 + 1) = 6.08 rounds to
		// 6, and (6 - 1) / 2 = 2, giving a 5-pixel window; the result is never below 1.
		int blurRadius = Math.max(1, (((int) Math.round(Math.sqrt((radius * 4f) * radius + 1f))) - 1) / 2);
		// One scratch array shared by all channels and passes, holding each horizontal pass's
		// output.
		int[] temp = new int[pixelCount];
		
		for (int[] channel : channels) {
			// Three box passes per channel; repeated box blurs approach a Gaussian shape.
			for (int pass = 0; pass < 3; pass++) {
				int windowWidth = blurRadius * 2 + 1;
				
				for (int y = 0; y < height; y++) {
					int row = y * width;
					int sum = 0;
					
					for (int x = -blurRadius; x <= blurRadius; x++) {
						// Builds the first window with coordinates clamped to the row, so pixels
						// beyond the left edge repeat pixel 0.
						sum += channel[row + Math.min(width - 1, Math.max(0, x))];
					}
					
					for (int x = 0; x < width; x++) {
						// Integer division truncates, so each pass can lower values by up to one
						// step.
						temp[row + x] = sum / windowWidth;
						// Slides the window one pixel: adds the pixel entering at x + r + 1 and
						// drops the one leaving at x - r, both clamped to the row ends.
						sum += channel[row + Math.min(width - 1, x + blurRadius + 1)] - channel[row + Math.max(0, x - blurRadius)];
					}
				}
				
				// The vertical pass reads the horizontal result and writes back into the channel,
				// so the next pass blurs the already-blurred data.
				for (int x = 0; x < width; x++) {
					int sum = 0;
					
					for (int y = -blurRadius; y <= blurRadius; y++) {
						sum += temp[Math.min(height - 1, Math.max(0, y)) * width + x];
					}
					
					for (int y = 0; y < height; y++) {
						channel[y * width + x] = sum / windowWidth;
						sum += temp[Math.min(height - 1, y + blurRadius + 1) * width + x] - temp[Math.max(0, y - blurRadius) * width + x];
					}
				}
			}
		}
		
		for (int i = 0; i < pixelCount; i++) {
			int alpha = Math.min(255, channels[0][i]);
			
			// A zero alpha sum yields a fully transparent pixel and avoids dividing by zero when
			// un-premultiplying.
			if (alpha == 0) {
				argb[i] = 0;
			} else {
				// Un-premultiplies by alpha and clamps each channel to 255, since rounding can
				// push the quotient above it.
				argb[i] = (alpha << 24) |
						(Math.min(255, channels[1][i] * 255 / alpha) << 16) |
						(Math.min(255, channels[2][i] * 255 / alpha) << 8) |
						(Math.min(255, channels[3][i] * 255 / alpha));
			}
		}
		
		bitmap.setPixels(argb, 0, width, 0, 0, width, height);
	}

	// Scale and crop offset that fill the view around the focus, keeping the clock/date rects in view.
	public static GlassTransform computeViewport(float wallpaperWidth, float wallpaperHeight, float viewW, float viewH, DepthWallpaper.Point focus, ArrayList clockRects) {
		GlassTransform transform = new GlassTransform();
		
		// The larger ratio makes the wallpaper cover the whole view. For a 1080x2400 wallpaper in
		// a 1440x3000 view, scale is max(1.333, 1.25) = 1.333, leaving a crop of 1080x2250
		// wallpaper pixels.
		float scale = Math.max(viewW / wallpaperWidth, viewH / wallpaperHeight);
		transform.scale = scale;
		
		float cropWidth = viewW / scale;
		float cropHeight = viewH / scale;
		float focusX = focus != null ? focus.x : 0.5f;
		float focusY = focus != null ? focus.y : 0.5f;
		
		// Centers the crop on the focus point, which defaults to the middle without one. With
		// focusY 0.5, offsetY is 1200 - 1125 = 75, within its limit of 2400 - 2250 = 150.
		float offsetX = focusX * wallpaperWidth - cropWidth / 2f;
		if (offsetX < 0f) offsetX = 0f;
		
		float maxOffsetX = Math.max(0f, wallpaperWidth - cropWidth);
		if (offsetX > maxOffsetX) offsetX = maxOffsetX;
		if (offsetX < 0f) offsetX = 0f;
		
		float offsetY = focusY * wallpaperHeight - cropHeight / 2f;
		if (offsetY < 0f) offsetY = 0f;
		
		float maxOffsetY = Math.max(0f, wallpaperHeight - cropHeight);
		if (offsetY > maxOffsetY) offsetY = maxOffsetY;
		if (offsetY < 0f) offsetY = 0f;
		
		// Clock and date rects take priority over the focus: the crop shifts just enough to
		// contain their union.
		if (!clockRects.isEmpty()) {
			float unionLeft = Float.MAX_VALUE;
			float unionRight = -Float.MAX_VALUE;
			float unionTop = Float.MAX_VALUE;
			float unionBottom = -Float.MAX_VALUE;
			
			for (Object element : clockRects) {
				DepthWallpaper.Rect rect = (DepthWallpaper.Rect) element;
				float left = rect.x * wallpaperWidth;
				unionLeft = Math.min(unionLeft, left);
				unionRight = Math.max(unionRight, (rect.x + rect.w) * wallpaperWidth);
				unionTop = Math.min(unionTop, rect.y * wallpaperHeight);
				unionBottom = Math.max(unionBottom, (rect.y + rect.h) * wallpaperHeight);
			}
			
			// The left edge is tested first and the right edge second, so when the union is wider
			// than the crop, the right edge wins. The clamp that follows keeps the crop inside the
			// wallpaper, even if part of the text ends up cut.
			if (unionLeft < offsetX) {
				offsetX = unionLeft;
			}
			if (unionRight > offsetX + cropWidth) {
				offsetX = unionRight - cropWidth;
			}
			
			offsetX = Math.min(Math.max(offsetX, 0f), Math.max(0f, wallpaperWidth - cropWidth));
			
			if (unionTop < offsetY) {
				offsetY = unionTop;
			}
			if (unionBottom > offsetY + cropHeight) {
				offsetY = unionBottom - cropHeight;
			}
			
			offsetY = Math.min(Math.max(offsetY, 0f), Math.max(0f, wallpaperHeight - cropHeight));
		}
		
		transform.offsetX = offsetX;
		transform.offsetY = offsetY;
		
		return transform;
	}

	// RGB scaled to 55%, alpha kept.
	public static int darkenColor(int color) {
		float factor = 0.55f;
		int r = Math.round(Color.red(color) * factor);
		int g = Math.round(Color.green(color) * factor);
		int b = Math.round(Color.blue(color) * factor);
		
		// Keeps the alpha byte and scales each color channel by 0.55 with rounding.
		return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
	}

	public static void drawWallpaper(Canvas canvas, int viewW, int viewH, DepthWallpaper wallpaper, 
			Bitmap[] layerBitmaps, Calendar calendar, boolean use24Hour, 
			FontProvider fontProvider, FrameCache frameCache, ParticleSystem particleHolder) {

		// Nothing is drawn for a missing wallpaper or layer list or an empty view; the canvas is
		// left untouched, not even cleared.
		if (wallpaper == null || wallpaper.layers == null || viewW <= 0 || viewH <= 0) return;

		boolean hasClock3d = wallpaper.clock != null && wallpaper.clock.depth3d != null && wallpaper.clock.depth3d.on();
		// The layered path is needed for any extruded or floating depth3d on the clock or the
		// shown date.
		boolean needsLayered = hasClock3d || (wallpaper.showsDate() && wallpaper.date.depth3d != null && wallpaper.date.depth3d.on());

		if (!needsLayered) {
			int layerCount = wallpaper.layers.size();
			for (int i = 0; i < layerCount; i++) {
				DepthWallpaper.Layer layer = (DepthWallpaper.Layer) wallpaper.layers.get(i);
				// Image layers that mask the clock (clock_only) or carry a backdrop with a loaded
				// second bitmap also need off-screen buffers.
				if (layer.isImage() && (layer.clock_only || (layer.backdrop != null && getLayerBitmap(layerBitmaps, layerCount, i) != null))) {
					needsLayered = true;
					break;
				}
			}

			// Particle, event, glass and cycle layers choose the layered path only when a frame
			// cache is given; without one they are drawn by the plain path.
			if (!needsLayered && frameCache != null) {
				if (particleHolder != null) {
					for (Object element : wallpaper.layers) {
						DepthWallpaper.Layer layer = (DepthWallpaper.Layer) element;
						if (layer.isParticles() || layer.isEvents()) {
							needsLayered = true;
							break;
						}
					}
				}
				if (!needsLayered && (GlassRenderer.hasGlassLayer(wallpaper) || wallpaper.cycleOn())) {
					needsLayered = true;
				}
			}
		}

		if (needsLayered) {
			try {
				// On success the layered path has drawn everything and the method returns.
				drawLayeredWallpaper(canvas, viewW, viewH, wallpaper, layerBitmaps, calendar, use24Hour, fontProvider, frameCache, particleHolder);
				return;
			} catch (OutOfMemoryError | RuntimeException e) {
				// Out of memory or a runtime failure falls back to the plain path below. The
				// cached buffers are dropped so the next layered attempt rebuilds them.
				Log.w("DepthRenderer", "Layered drawing failed, drawing plain", e);
				if (frameCache != null) {
					frameCache.lastKey = null;
					frameCache.clockBuffer = null;
					frameCache.clockGlowBuffer = null;
					frameCache.dateBuffer = null;
					frameCache.backdropBuffers = null;
				}
			}
		}

		float wallpaperWidth = wallpaper.width > 0 ? wallpaper.width : 1080f;
		float wallpaperHeight = wallpaper.height > 0 ? wallpaper.height : 2400f;
		
		DepthWallpaper.Point focus = wallpaper.focus;
		GlassTransform transform = computeViewport(wallpaperWidth, wallpaperHeight, viewW, viewH, focus, collectClockRects(wallpaper));
		
		// The placeholder color is forced opaque by OR-ing in a full alpha byte, so nothing from
		// before shows through.
		canvas.drawColor(0xFF000000 | parseColorOr(0xFF000000, wallpaper.placeholder_color));
		// Without a frame cache the phase is 0, so motion textures and star twinkle hold their
		// starting state.
		double phase = frameCache != null ? frameCache.motionPhase : 0.0;
		
		// Cycle: zoom the layer stack about the center.
		ParallaxState zoom = ParallaxState.create(wallpaper, frameCache, viewW, viewH);
		int zoomSave = -1;
		if (zoom != null) {
			zoomSave = canvas.save();
			canvas.scale(zoom.zoom, zoom.zoom, viewW / 2f, viewH / 2f);
		}
		
		// anim skip + cycle section skip
		boolean clockDrawn = frameCache == null || !frameCache.clockSkipped;
		boolean dateSkipped = !wallpaper.showsDate() || (frameCache != null && frameCache.dateSkipped);
		
		int layerCount = wallpaper.layers.size();
		// maxLayers caps how many layers are drawn; the rest of the stack is skipped.
		if (frameCache != null) layerCount = Math.min(layerCount, frameCache.maxLayers);
		
		for (int i = 0; i < layerCount; i++) {
			DepthWallpaper.Layer layer = (DepthWallpaper.Layer) wallpaper.layers.get(i);
			
			// entrance alpha
			FrameClock alphaClock = frameCache != null ? frameCache.frameClock : null;
			// Entrance weight in 0..1 from the frame clock; layers at or below 0.001 are skipped
			// entirely.
			float entrance = LayerMath.layerWeight(layer, alphaClock);
			
			if (entrance <= 0.001f) continue;
			
			int entranceSave = -1;
			// Per-layer zoom offset; the finally block restores it even when a branch ends with
			// continue.
			if (zoom != null) entranceSave = zoom.saveWithOffset(canvas, i);
			
			try {
				if (layer.isImage()) {
					// Layers not drawn in the stack, such as ones only used inside other paths,
					// are skipped here.
					if (!layer.drawnInStack()) continue;
					Bitmap layerBitmap = layerBitmaps != null && i < layerBitmaps.length ? layerBitmaps[i] : null;
					// The full layer count, not the capped one, is passed because bitmap slot
					// positions depend on the total number of layers.
					if (hasMotionBitmaps(layer, layerBitmaps, wallpaper.layers.size(), i)) {
						drawMotionLayer(canvas, layer, wallpaper.layers.size(), i, layerBitmaps, transform, wallpaperWidth, wallpaperHeight, phase, false, entrance);
						continue;
					}
					if (layerBitmap == null || layerBitmap.isRecycled()) continue;
					
					drawImageLayer(canvas, layer, layerBitmap, transform, wallpaperWidth, wallpaperHeight, entrance, frameCache);
				} else if ("clock".equals(layer.type)) {
					int clockOffset = beginLayerOffset(canvas, frameCache);
					if (clockDrawn) {
						drawClock(canvas, wallpaper, transform, calendar, use24Hour, fontProvider, 0, 0);
					}
					// Without a dedicated date layer, the date is drawn together with the clock.
					// Setting dateSkipped stops it being drawn twice.
					if (!dateSkipped && !hasDateLayer(wallpaper)) {
						drawDate(canvas, wallpaper, transform, calendar, fontProvider, 0);
						dateSkipped = true;
					}
					if (clockOffset >= 0) {
						canvas.restoreToCount(clockOffset);
					}
				} else if ("date".equals(layer.type) && !dateSkipped) {
					int datePopSave = beginLayerOffset(canvas, frameCache);
					drawDate(canvas, wallpaper, transform, calendar, fontProvider, 0);
					if (datePopSave >= 0) {
						canvas.restoreToCount(datePopSave);
					}
					dateSkipped = true;
				} else if (layer.isParticles() || layer.isEvents()) {
					int alphaLayer = -1;
					if (entrance < 0.999f) {
						// Particles are faded as a group in an alpha layer instead of each
						// particle taking the entrance alpha.
						alphaLayer = canvas.saveLayerAlpha(null, Math.round(255f * entrance));
					}
					drawParticleLayer(canvas, particleHolder, i, layer, wallpaper, transform, layerBitmaps, viewW, viewH);
					if (alphaLayer >= 0) canvas.restoreToCount(alphaLayer);
				} else if (layer.isSky()) {
					drawSkyLayer(canvas, layer, wallpaper, transform, frameCache, entrance);
				} else if (layer.isGlass() && frameCache != null && frameCache.glassTarget != null) {
					// Glass layers other than the topmost one are drawn here through the frame
					// cache's glass target.
					if (!GlassRenderer.isTopmostGlass(wallpaper, i)) frameCache.glassTarget.draw(canvas, i);
				}
			} finally {
				if (entranceSave >= 0) canvas.restoreToCount(entranceSave);
			}
		}

		// Undoes the zoom once all layers are drawn.
		if (zoomSave >= 0) canvas.restoreToCount(zoomSave);
	}

	// pass 1 draws the glow only, pass 2 skips it; renderMode as in applyDepthColor.
	public static void drawClock(Canvas canvas, DepthWallpaper wallpaper, GlassTransform transform, Calendar calendar, boolean is24h, FontProvider fontProvider, int pass, int renderMode) {
		DepthWallpaper.Clock clock = wallpaper.clock;
		if (clock == null || clock.rect == null) return;
		
		String template = clock.format;
		String hours = clock.hours;
		// The clock's own hours setting, "24" or "12", overrides the caller's 24-hour flag; any
		// other value keeps it.
		if ("24".equals(hours)) {
			is24h = true;
		} else if ("12".equals(hours)) {
			is24h = false;
		}
		
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		if (!is24h) {
			// Maps 0..23 to 1..12: 0 gives 12, 12 gives 12, and 13 gives (24 % 12) + 1 = 1.
			hour = (hour + 11) % 12 + 1;
		}
		// A limit of -1 keeps trailing empty lines, so "HH\n" gives two lines. A null format
		// defaults to "HHmm".
		String[] lines = (template != null ? template : "HHmm").split("\n", -1);
		
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			String hh = hour < 10 ? StringUtils.leftPad(hour, "0") : String.valueOf(hour);
			line = line.replace("HH", hh);
			
			int minute = calendar.get(Calendar.MINUTE);
			String mm = minute < 10 ? StringUtils.leftPad(minute, "0") : String.valueOf(minute);
			// Every "mm" in each line is replaced; the minute is read from the calendar on each
			// line.
			lines[i] = line.replace("mm", mm);
		}
		
		// one digit per line: every character becomes its own line
		if (clock.one_digit_per_line && "HH\nmm".equals(clock.format)) {
			ArrayList digits = new ArrayList();
			
			for (String line : lines) {
				for (int i = 0; i < line.length(); i++) {
					digits.add(line.substring(i, i + 1));
				}
			}
			lines = (String[]) digits.toArray(new String[0]);
		}
		
		// where the minutes start in each line (-1: none); they may get their own color
		int[] splits;
		if (clock.one_digit_per_line && "HH\nmm".equals(clock.format)) {
			// Splits -1, -1, 0, 0 mark the two hour digits as having no minutes and the two minute
			// digits as minutes from their first character.
			splits = new int[]{-1, -1, 0, 0};
		} else {
			String format = clock.format != null ? clock.format : "HHmm";
			String[] formatLines = format.split("\n", -1);
			splits = new int[formatLines.length];
			for (int i = 0; i < formatLines.length; i++) {
				// The split index comes from the template, so it matches the filled line only
				// while the text substituted before "mm" is as long as its placeholder.
				splits[i] = formatLines[i].indexOf("mm");
			}
		}
		
		DepthWallpaper.Depth3d let = clock.depth3d;
		Paint paint = clockPaint;
		
		// Reset clears shader, shadow and style left by earlier draws that share this paint.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		paint.setTypeface(fontProvider.getTypeface(clock.font_id, clock.font_url));
		
		// An outline style or the "rounded_outline" font draws stroked glyphs instead of filled
		// ones.
		boolean outlined = "outline".equals(clock.style) || "rounded_outline".equals(clock.font_id);
		RectF bounds = toScreenRect(clock.rect, wallpaper, transform);
		ArrayList flatLines = textLines;
		// Fills the shared textLines list and sets textScaleX; both are read immediately after.
		float textSize = layoutText(paint, lines, splits, bounds, flatLines, clock.stretch, let);
		float scaleX = textScaleX;
		
		int glyphSave = canvas.save();
		if (scaleX != 1f) {
			// Scaling about the box's center x keeps stretched or narrowed text centered within
			// the bounds.
			canvas.scale(scaleX, 1f, bounds.centerX(), 0f);
		}
		
		if (outlined) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			// Stroke width is relative to the text size: 0.02 at size 200 gives a 4 px stroke.
			// Negative values become 0.
			paint.setStrokeWidth(Math.max(0f, clock.stroke_width) * textSize);
		} else {
			paint.setStyle(Paint.Style.FILL);
		}
		
		// The glow color's alpha is multiplied by the clock opacity, so an opacity of 0 disables
		// the glow.
		int glowColor = withAlpha(parseColorOr(0, clock.glow_color), clock.opacity);
		
		// glow behind the text, drawn twice
		if (pass != 2 && renderMode == 0 && Color.alpha(glowColor) > 0 && clock.glow_size > 0f) {
			// The blur radius grows with glow_size and the text size, and is never below 0.5 px.
			float blurPx = Math.max(0.5f, clock.glow_size * textSize / 0.57735f);
			paint.setShadowLayer(blurPx, 0f, 0f, glowColor);
			paint.setColor(glowColor);
			// Repeating the shadowed text stacks the glow's alpha for a stronger halo.
			for (int repeat = 0; repeat < 2; repeat++) {
				for (Object element : flatLines) {
					TextLine line = (TextLine) element;
					canvas.drawText(line.text, line.x, line.y, paint);
				}
			}
			paint.clearShadowLayer();
		}
		
		// Pass 1 stops after the glow; drawLayeredWallpaper uses it to fill the separate glow
		// buffer.
		if (pass == 1) {
			canvas.restoreToCount(glyphSave);
			return;
		}
		
		// minutes alpha tracks the element opacity too
		float fill = renderMode == 0 ? clock.opacity : 1f;
		// The clock color defaults to white, and the minutes color falls back to the clock color
		// when unparseable.
		int tickColor = withAlpha(parseColorOr(Color.WHITE, clock.color), fill);
		int minuteColor = clock.minutes_color != null ? withAlpha(parseColorOr(tickColor, clock.minutes_color), fill) : tickColor;
		
		// Silhouette mode, or a depth pass with its own depth color, uses one flat color and no
		// gradient.
		boolean glassPlain = renderMode == 3 || (renderMode == 2 && let != null && let.color != null);
		// In depth mode 2 the gradient colors are darkened to match the darkened flat color.
		LinearGradient shader = glassPlain ? null : createGradient(clock.gradient, bounds, scaleX, fill, renderMode == 2);
		int depthTick = applyDepthColor(tickColor, renderMode, let);
		int depthMinute = glassPlain ? depthTick : applyDepthColor(minuteColor, renderMode, let);
		// With a gradient, minutes get their own color only if minutes_color is set. Otherwise
		// they are split only when the two final colors actually differ.
		boolean splitColor = shader != null ? clock.minutes_color != null : depthMinute != depthTick;
		
		for (Object element : flatLines) {
			TextLine line = (TextLine) element;
			
			// The part before the split uses the clock color and gradient; the minutes are drawn
			// flat from splitX, where layoutText measured the first part to end.
			if (line.splitIndex >= 0 && splitColor) {
				paint.setColor(depthTick);
				paint.setShader(shader);
				canvas.drawText(line.text, 0, line.splitIndex, line.x, line.y, paint);
				paint.setShader(null);
				
				paint.setColor(depthMinute);
				canvas.drawText(line.text, line.splitIndex, line.text.length(), line.splitX, line.y, paint);
			} else {
				paint.setColor(depthTick);
				paint.setShader(shader);
				canvas.drawText(line.text, line.x, line.y, paint);
			}
		}
		
		// Clears the shader so the shared paint carries no gradient into the next draw.
		paint.setShader(null);
		canvas.restoreToCount(glyphSave);
	}

	public static void drawDate(Canvas canvas, DepthWallpaper wallpaper, GlassTransform transform, Calendar calendar, FontProvider fontProvider, int renderMode) {
		DepthWallpaper.DateStyle date = wallpaper.date;
		// A date that is hidden or has no rect draws nothing.
		if (date == null || !date.show || date.rect == null) return;
		
		DepthWallpaper.Depth3d let = date.depth3d;
		Paint paint = clockPaint;
		
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		paint.setTypeface(fontProvider.getTypeface(date.font_id, date.font_url));
		
		RectF bounds = toScreenRect(date.rect, wallpaper, transform);
		String formatted;
		
		Locale locale = Locale.getDefault();
		try {
			// The default locale sets month and day names; an invalid pattern makes
			// SimpleDateFormat throw, and the default "EEE, dd MMM" is used instead.
			formatted = new SimpleDateFormat(date.format != null ? date.format : "EEE, dd MMM", locale).format(calendar.getTime());
		} catch (IllegalArgumentException e) {
			formatted = new SimpleDateFormat("EEE, dd MMM", locale).format(calendar.getTime());
		}
		
		// The date is always one line; uppercasing uses the same locale so letters case correctly
		// for it.
		String[] lines = new String[]{date.uppercase ? formatted.toUpperCase(locale) : formatted};
		// No split indices, so the date never gets a separate minutes color.
		layoutText(paint, lines, null, bounds, textLines, date.stretch, let);
		float scaleX = textScaleX;
		
		int glyphSave = canvas.save();
		if (scaleX != 1f) {
			canvas.scale(scaleX, 1f, bounds.centerX(), 0f);
		}
		
		paint.setStyle(Paint.Style.FILL);
		
		boolean glassPlain = renderMode == 3 || (renderMode == 2 && let != null && let.color != null);
		// The default is white at partial alpha; depth modes 2 and 3 recolor it like the clock.
		int plain = applyDepthColor(parseColorOr(0xE6FFFFFF, date.color), renderMode, let);
		paint.setColor(plain);
		// Same gradient rule as the clock, but with full fade because the date has no opacity
		// factor here.
		paint.setShader(glassPlain ? null : createGradient(date.gradient, bounds, scaleX, 1f, renderMode == 2));
		
		for (Object element : textLines) {
			TextLine line = (TextLine) element;
			canvas.drawText(line.text, line.x, line.y, paint);
		}
		
		paint.setShader(null);
		canvas.restoreToCount(glyphSave);
	}

	// Motion bitmaps follow 2 * layerCount slots, three per layer: mask, then two textures.
	public static int textureIndex(int layerCount, int index, int slot) {
		// For 4 layers, layer 1's second texture (slot 2) sits at 8 + 3 + 2 = 13.
		return layerCount * 2 + index * 3 + slot;
	}

	// A layer animates only if its motion mask and first texture are loaded.
	public static boolean hasMotionBitmaps(DepthWallpaper.Layer layer, Bitmap[] layerBitmaps, int layerCount, int index) {
		// The length check ensures all three slots of this layer exist: the last index 2n + 3i + 2
		// needs length 2n + 3(i + 1). Only the mask and the first texture must be loaded; the
		// second is optional.
		if (!layer.hasMotion() || layerBitmaps == null || layerBitmaps.length < (index + 1) * 3 + layerCount * 2) return false;
		Bitmap mask = layerBitmaps[textureIndex(layerCount, index, 0)];
		Bitmap texture = layerBitmaps[textureIndex(layerCount, index, 1)];
		return mask != null && !mask.isRecycled()
				&& texture != null && !texture.isRecycled();
	}

	// Two scrolling texture shaders clipped by the mask alpha, right on the canvas.
	public static void drawMotionLayer(Canvas canvas, DepthWallpaper.Layer layer, int layerCount, int index, Bitmap[] layerBitmaps,
			GlassTransform transform, float wallpaperWidth, float wallpaperHeight, double phase, boolean clockOnly, float entrance) {
		int save = canvas.save();
		// Moves the canvas into wallpaper units so textures and mask can be laid out over the
		// whole wallpaper.
		float left = -transform.offsetX * transform.scale;
		float top = -transform.offsetY * transform.scale;
		
		canvas.translate(left, top);
		canvas.scale(transform.scale, transform.scale);

		// clock_only layers use SRC_ATOP so their textures appear only on text already drawn into
		// the buffer; other layers use normal blending.
		PorterDuffXfermode xferMode = clockOnly ? srcAtopMode : null;
		Paint paint = layerPaint;
		
		layerPaint.setXfermode(xferMode);
		
		float alpha = 255f * Math.max(0f, Math.min(1f, layer.motion.opacity));
		// Layer alpha is the motion opacity times the entrance weight, each clamped to 0..1: 0.8
		// and 0.5 give 102.
		paint.setAlpha(Math.round(alpha * Math.max(0f, Math.min(1f, entrance))));
		
		// Textures and mask are combined inside this layer and composited once on restore with the
		// paint's alpha and xfermode.
		canvas.saveLayer(0f, 0f, wallpaperWidth, wallpaperHeight, paint);
		
		Paint texturePaint = DepthRenderer.texturePaint;
		Matrix matrix = textureMatrix;
		// At most two textures are used, matching the two texture slots per layer.
		int textures = Math.min(2, layer.motion.textures.size());
		
		for (int i = 0; i < textures; i++) {
			DepthWallpaper.Texture texture = (DepthWallpaper.Texture) layer.motion.textures.get(i);
			Bitmap bitmap = layerBitmaps[textureIndex(layerCount, index, i + 1)];
			
			if (texture == null || bitmap == null || bitmap.isRecycled()) continue;
			
			// Tile width is a fraction of the wallpaper width, at least 0.01. For 0.25 of 1080, a
			// tile is 270 px; a 540x300 bitmap scales by 0.5 to 270x150.
			float tex = Math.max(0.01f, texture.tile_width) * wallpaperWidth;
			float scale = tex / bitmap.getWidth();
			float height = bitmap.getHeight() * scale;
			
			// Offset grows with speed, wallpaper width and phase along the direction in degrees,
			// then wraps by the tile size. For direction 0, speed 0.1 and phase 5: 0.1 * 1080 * 5
			// = 540, and 540 % 270 = 0.
			double time = texture.speed * wallpaperWidth * phase;
			double direction = Math.toRadians(texture.direction);
			float offsetX = (float) (Math.cos(direction) * time % tex);
			float offsetY = (float) (Math.sin(direction) * time % height);
			
			WeakReference shaderRef = (WeakReference) shaderCache.get(bitmap);
			BitmapShader shader = shaderRef != null ? (BitmapShader) shaderRef.get() : null;
			// A shader is built when missing or already collected, then cached against its bitmap.
			if (shader == null) {
				shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				shaderCache.put(bitmap, new WeakReference(shader));
			}
			
			matrix.setScale(scale, scale);
			matrix.postTranslate(offsetX, offsetY);
			shader.setLocalMatrix(matrix);
			
			texturePaint.setShader(shader);
			texturePaint.setAlpha(Math.round(255f * Math.max(0f, Math.min(1f, texture.opacity))));
			
			// REPEAT tiling fills the whole wallpaper rectangle; the mask trims it afterwards.
			canvas.drawRect(0f, 0f, wallpaperWidth, wallpaperHeight, texturePaint);
		}
		
		texturePaint.setShader(null);
		texturePaint.setAlpha(255);
		// The mask is known to be loaded because callers check hasMotionBitmaps before calling.
		Bitmap mask = layerBitmaps[textureIndex(layerCount, index, 0)];
		
		// The mask is stretched over the full wallpaper regardless of its own resolution.
		matrix.setScale(wallpaperWidth / mask.getWidth(), wallpaperHeight / mask.getHeight());
		// DST_IN keeps the textures only where the mask is opaque.
		canvas.drawBitmap(mask, matrix, dstInPaint);
		
		// Restoring to the first save also pops the saveLayer, which composites the masked
		// textures onto the canvas.
		canvas.restoreToCount(save);
	}

	public static void drawImageLayer(Canvas canvas, DepthWallpaper.Layer layer, Bitmap bitmap, GlassTransform transform, float wallpaperWidth, float wallpaperHeight, float entrance, FrameCache frameCache) {
		FrameClock clock = frameCache != null ? frameCache.frameClock : null;
		ColorMatrixColorFilter filter = null;
		// The frame cache's color filter applies only with a frame clock and only to image layers
		// whose role is not "effect".
		if (clock != null && layer.isImage() && !"effect".equals(layer.role)) {
			filter = frameCache.colorFilter;
		}
		
		Paint paint = imagePaint;
		paint.setColorFilter(filter);
		paint.setAlpha(Math.round(255f * Math.max(0f, Math.min(1f, entrance))));
		
		try {
			// The bitmap is stretched over the full wallpaper and then cropped, whatever its own
			// size.
			canvas.drawBitmap(bitmap, computeBitmapMatrix(bitmap, transform, wallpaperWidth, wallpaperHeight, 0f, 0f), paint);
			
			// Time-based versions of the image are drawn over the base, each faded by its weight
			// for the current frame clock.
			if (clock != null && layer.versions != null) {
				for (Object element : layer.versions) {
					DepthWallpaper.Version version = (DepthWallpaper.Version) element;
					if (version == null) continue;
					
					float versionAlpha = LayerMath.versionWeight(version.when, clock);
					Bitmap versionBitmap = version.bmp != null && !version.bmp.isRecycled() ? version.bmp : null;
					if (versionAlpha <= 0.001f || versionBitmap == null) continue;
					
					// A version's alpha is the entrance weight times its own weight: 0.5 and 0.4
					// give 51.
					paint.setAlpha(Math.round(255f * Math.max(0f, Math.min(1f, entrance * versionAlpha))));
					canvas.drawBitmap(versionBitmap, computeBitmapMatrix(versionBitmap, transform, wallpaperWidth, wallpaperHeight, 0f, 0f), paint);
				}
			}
		} finally {
			// Restores the shared paint even if drawing throws.
			paint.setAlpha(255);
			paint.setColorFilter(null);
		}
	}

	public static void drawLayeredWallpaper(Canvas canvas, int viewW, int viewH, DepthWallpaper wallpaper, 
			Bitmap[] layerBitmaps, Calendar calendar, boolean use24Hour, 
			FontProvider fontProvider, FrameCache frameCache, 
			ParticleSystem particleHolder) {
		
		float wallpaperWidth = wallpaper.width > 0 ? wallpaper.width : 1080f;
		float wallpaperHeight = wallpaper.height > 0 ? wallpaper.height : 2400f;
		
		DepthWallpaper.Point focus = wallpaper.focus;
		GlassTransform transform = computeViewport(wallpaperWidth, wallpaperHeight, viewW, viewH, focus, collectClockRects(wallpaper));
		float cropScale = transform.scale;
		// The wallpaper width in screen pixels; backdrop blur values are fractions of it.
		float cropWidth = wallpaperWidth * cropScale;
		
		int layerCount = wallpaper.layers.size();
		// The key covers every input the cached buffers depend on. The date fields change at most
		// once a minute, so the clock buffers are rebuilt at most once a minute unless something
		// else changes. Identity hashes mean a replaced wallpaper, bitmap array or typeface
		// changes the key, but an object changed in place does not.
		StringBuilder key = new StringBuilder()
				.append(viewW).append('x').append(viewH)
				.append('|').append(System.identityHashCode(wallpaper))
				.append('|').append(System.identityHashCode(layerBitmaps))
				.append('|').append(calendar.get(Calendar.YEAR))
				.append('.').append(calendar.get(Calendar.DAY_OF_YEAR))
				.append('.').append(calendar.get(Calendar.HOUR_OF_DAY))
				.append('.').append(calendar.get(Calendar.MINUTE))
				.append('|').append(use24Hour);
		
		if (wallpaper.clock != null) {
			// A different Typeface instance from the font provider forces the clock buffer to be
			// rebuilt.
			key.append('|').append(System.identityHashCode(fontProvider.getTypeface(wallpaper.clock.font_id, wallpaper.clock.font_url)));
		}
		if (wallpaper.date != null) {
			key.append('|').append(System.identityHashCode(fontProvider.getTypeface(wallpaper.date.font_id, wallpaper.date.font_url)));
		}
		if (frameCache != null && frameCache.frameClock != null) {
			boolean backdrops = false;
			// image backdrops also depend on the frame clock
			for (Object element : wallpaper.layers) {
				DepthWallpaper.Layer entry = (DepthWallpaper.Layer) element;
				if (entry.isImage() && !entry.clock_only && entry.backdrop != null) {
					backdrops = true; break;
				}
			}
			// The frame clock's key joins the cache key only when an image backdrop exists, since
			// only those buffers depend on it.
			if (backdrops) key.append('|').append(frameCache.frameClock.key());
		}
		
		String cacheKey = key.toString();
		boolean cacheHit = frameCache != null && cacheKey.equals(frameCache.lastKey);
		// On a miss, new buffers go into a fresh cache object. They are copied into frameCache
		// only at the end, so a failure part way leaves the old entries in place.
		FrameCache cache = cacheHit ? frameCache : new FrameCache();
		
		// A drawable image backdrop means layers must first be drawn off-screen, so each backdrop
		// can blur what lies beneath it.
		boolean hasImageBackdrop = false;
		for (int i = 0; i < layerCount; i++) {
			DepthWallpaper.Layer candidate = (DepthWallpaper.Layer) wallpaper.layers.get(i);
			if (candidate.isImage() && !candidate.clock_only && candidate.drawnInStack() && candidate.backdrop != null && getLayerBitmap(layerBitmaps, layerCount, i) != null) {
				hasImageBackdrop = true; break;
			}
		}
		
		Bitmap compositeBitmap = null;
		if (!cacheHit) {
			float blurPx = 0f;
			// Takes the largest blur among clock_only backdrops so the buffers get enough margin
			// for it. A blur of 0.02 at a crop width of 1440 is 28.8 px, adding 86.4 px of margin.
			for (int i = 0; i < layerCount; i++) {
				DepthWallpaper.Layer candidate = (DepthWallpaper.Layer) wallpaper.layers.get(i);
				if (candidate.isImage() && candidate.clock_only && candidate.backdrop != null && getLayerBitmap(layerBitmaps, layerCount, i) != null) {
					blurPx = Math.max(blurPx, Math.max(0f, candidate.backdrop.blur) * cropWidth);
				}
			}
			
			boolean glassOnTypography = false;
			for (Object element : wallpaper.layers) {
				DepthWallpaper.Layer candidate = (DepthWallpaper.Layer) element;
				// Any clock_only image layer marks the text as covered by glass, which affects
				// where the glow is drawn.
				if (candidate.isImage() && candidate.clock_only) { 
					glassOnTypography = true; break;
				}
			}
			
			DepthWallpaper.Clock clock = wallpaper.clock;
			if (clock != null && clock.rect != null) {
				RectF clockBounds = toScreenRect(clock.rect, wallpaper, transform);
				
				boolean hasGlow = Color.alpha(parseColorOr(0, wallpaper.clock.glow_color)) > 0 && wallpaper.clock.glow_size > 0f;
				// The glow pad is three times glow_size times the clock height: 0.1 at a height of
				// 300 adds 90 px.
				float glowPad = hasGlow ? clockBounds.height() * Math.max(0f, wallpaper.clock.glow_size) * 3f : 0f;
				
				// Besides blur and glow, a margin of 10% of the larger side leaves room for
				// extrusion: a 600x300 clock with no blur or glow gets 60 px.
				float margin = blurPx * 3f + Math.max(clockBounds.width(), clockBounds.height()) * 0.10f + glowPad;
				
				boolean clockExtruded = wallpaper.clock.depth3d != null && wallpaper.clock.depth3d.on();
				// When true, the glow is drawn into its own buffer, blitted before the clock
				// buffer so it stays underneath.
				boolean glowLayer = (glassOnTypography || clockExtruded) && hasGlow;
				
				cache.clockBuffer = createLayerBuffer(clockBounds, margin, viewW, viewH);
				if (cache.clockBuffer != null) {
					drawDepthLayer(cache.clockBuffer, new ClockLayerRenderer(wallpaper, transform, calendar, use24Hour, fontProvider, glowLayer ? 2 : 0), wallpaper.clock.depth3d);
					
					if (clockExtruded) {
						// Extruded text takes the clock opacity as buffer alpha, applied to text
						// and wall together by compositeLayer or drawLayerBuffer.
						cache.clockBuffer.alpha = Math.max(0f, Math.min(1f, wallpaper.clock.opacity));
					}
				}
				
				// The glow buffer has the same bounds and margin as the clock buffer, so both blit
				// to the same place.
				cache.clockGlowBuffer = glowLayer ? createLayerBuffer(clockBounds, margin, viewW, viewH) : null;
				if (cache.clockGlowBuffer != null) {
					Canvas glowCanvas = new Canvas(cache.clockGlowBuffer.bitmap);
					glowCanvas.translate(-cache.clockGlowBuffer.left, -cache.clockGlowBuffer.top);
					// Pass 1 draws only the glow, in normal render mode.
					drawClock(glowCanvas, wallpaper, transform, calendar, use24Hour, fontProvider, 1, 0);
				}
			}
			
			if (wallpaper.showsDate()) {
				RectF dateBounds = toScreenRect(wallpaper.date.rect, wallpaper, transform);
				// The date margin has no glow pad; the glow belongs only to the clock.
				float margin = blurPx * 3f + Math.max(dateBounds.width(), dateBounds.height()) * 0.10f;
				
				cache.dateBuffer = createLayerBuffer(dateBounds, margin, viewW, viewH);
				if (cache.dateBuffer != null) {
					drawDepthLayer(cache.dateBuffer, new DateLayerRenderer(wallpaper, transform, calendar, fontProvider), wallpaper.date.depth3d);
				}
			}
			
			for (int i = 0; i < layerCount; i++) {
				DepthWallpaper.Layer image = (DepthWallpaper.Layer) wallpaper.layers.get(i);
				if (!image.isImage() || !image.clock_only) continue;

				// bitmap is the layer's main image in slot i; imageBitmap is its second image in
				// slot layerCount + i, used as a mask.
				Bitmap bitmap = layerBitmaps != null && i < layerBitmaps.length ? layerBitmaps[i] : null;
				if (bitmap != null && bitmap.isRecycled()) bitmap = null;
				Bitmap imageBitmap = getLayerBitmap(layerBitmaps, layerCount, i);

				for (LayerBuffer buffer : new LayerBuffer[]{cache.clockBuffer, cache.dateBuffer}) {
					if (buffer == null) continue;
					
					if (image.backdrop != null && imageBitmap != null) {
						// The blur reads the buffer's current pixels, and the start offset puts
						// the mask in buffer coordinates.
						Bitmap blurred = blurBackdrop(buffer.bitmap, image.backdrop, imageBitmap, transform, wallpaperWidth, wallpaperHeight, cropWidth, -buffer.left, -buffer.top);
						Canvas bufferCanvas = new Canvas(buffer.bitmap);
						
						// cut the layer image out of the buffer, then draw the blurred backdrop
						bufferCanvas.drawBitmap(imageBitmap, computeBitmapMatrix(imageBitmap, transform, wallpaperWidth, wallpaperHeight, -buffer.left, -buffer.top), dstOutPaint);
						
						Matrix expand = new Matrix();
						expand.setScale((float) buffer.bitmap.getWidth() / blurred.getWidth(), (float) buffer.bitmap.getHeight() / blurred.getHeight());
						
						// The blurred bitmap is downscaled, so it is stretched back to the buffer
						// size before drawing and recycled afterwards.
						bufferCanvas.drawBitmap(blurred, expand, bitmapPaint);
						blurred.recycle();
					}
					
					// For non-picture layers without motion, the main image is painted onto the
					// text with SRC_ATOP, so it appears only inside the glyphs.
					if (!image.isPicture() && bitmap != null && !hasMotionBitmaps(image, layerBitmaps, layerCount, i)) {
						new Canvas(buffer.bitmap).drawBitmap(bitmap, computeBitmapMatrix(bitmap, transform, wallpaperWidth, wallpaperHeight, -buffer.left, -buffer.top), maskPaint);
					}
				}
			}
			
			// with animated clock_only layers the buffers are composited while drawing
			if (!hasClockOnlyMotion(wallpaper, layerBitmaps)) {
				// Bakes alpha and shade now, so each frame can blit the buffers directly.
				compositeLayer(cache.clockBuffer);
				compositeLayer(cache.dateBuffer);
			}
			
			// One slot per layer, filled during the draw loop below for layers with backdrops.
			cache.backdropBuffers = new Bitmap[layerCount];
		}
		
		Canvas target = canvas;
		// Only a cache miss draws into an off-screen bitmap; on a hit the cached backdrop bitmaps
		// are reused and drawing goes straight to the canvas.
		if (!cacheHit && hasImageBackdrop) {
			compositeBitmap = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
			target = new Canvas(compositeBitmap);
		}
		
		target.drawColor(0xFF000000 | parseColorOr(0xFF000000, wallpaper.placeholder_color));
		double phase = frameCache != null ? frameCache.motionPhase : 0.0;
		
		// Cycle: zoom the layer stack about the center.
		ParallaxState zoom = ParallaxState.create(wallpaper, frameCache, viewW, viewH);
		int zoomSave = -1;
		if (zoom != null) {
			zoomSave = target.save();
			target.scale(zoom.zoom, zoom.zoom, viewW / 2f, viewH / 2f);
		}
		
		// anim skip + cycle section skip
		boolean clockDrawn = frameCache == null || !frameCache.clockSkipped;
		boolean dateSkipped = !wallpaper.showsDate() || (frameCache != null && frameCache.dateSkipped);
		
		int drawLayers = layerCount;
		if (frameCache != null) drawLayers = Math.min(drawLayers, frameCache.maxLayers);
		
		for (int i = 0; i < drawLayers; i++) {
			DepthWallpaper.Layer layer = (DepthWallpaper.Layer) wallpaper.layers.get(i);
			FrameClock alphaClock = frameCache != null ? frameCache.frameClock : null;
			float entrance = LayerMath.layerWeight(layer, alphaClock);
			
			if (entrance <= 0.001f) continue;
			
			int entranceSave = -1;
			if (zoom != null) entranceSave = zoom.saveWithOffset(target, i);
			
			try {
				if (layer.isImage()) {
					if (!layer.drawnInStack()) continue;
					Bitmap bitmap = layerBitmaps != null && i < layerBitmaps.length ? layerBitmaps[i] : null;
					if (bitmap == null || bitmap.isRecycled()) continue;
					
					Bitmap[] replacements = frameCache != null ? frameCache.replacementBitmaps : null;
					// A replacement bitmap from the frame cache, when present, is drawn instead of
					// the layer's own image; motion layers still use their slots.
					Bitmap layerImage = replacements != null && i < replacements.length && replacements[i] != null ? replacements[i] : bitmap;
					
					Bitmap imageBitmap = getLayerBitmap(layerBitmaps, layerCount, i);
					boolean clockOnly = layer.clock_only;
					
					if (!clockOnly && layer.backdrop != null && imageBitmap != null) {
						if (compositeBitmap != null) {
							// blur what has been drawn below this layer
							cache.backdropBuffers[i] = blurBackdrop(compositeBitmap, layer.backdrop, imageBitmap, transform, wallpaperWidth, wallpaperHeight, cropWidth, 0f, 0f);
						}
						if (cache.backdropBuffers != null && cache.backdropBuffers[i] != null) {
							Matrix expand = new Matrix();
							// The stored backdrop is smaller than the view and is stretched back
							// to full view size.
							expand.setScale((float) viewW / cache.backdropBuffers[i].getWidth(), (float) viewH / cache.backdropBuffers[i].getHeight());
							target.drawBitmap(cache.backdropBuffers[i], expand, bitmapPaint);
						}
					}
					
					if (hasMotionBitmaps(layer, layerBitmaps, layerCount, i)) {
						drawMotionLayer(target, layer, layerCount, i, layerBitmaps, transform, wallpaperWidth, wallpaperHeight, phase, false, entrance);
					} else {
						drawImageLayer(target, layer, layerImage, transform, wallpaperWidth, wallpaperHeight, entrance, frameCache);
					}
				} else if ("clock".equals(layer.type)) {
					int clockOffset = beginLayerOffset(target, frameCache);
					if (clockDrawn) {
						// The glow buffer is drawn before the clock buffer so the glow sits
						// beneath the text.
						if (cache.clockGlowBuffer != null) target.drawBitmap(cache.clockGlowBuffer.bitmap, cache.clockGlowBuffer.left, cache.clockGlowBuffer.top, bitmapPaint);
					}
					if (clockDrawn) {
						drawLayerBuffer(target, cache.clockBuffer, wallpaper, layerBitmaps, transform, wallpaperWidth, wallpaperHeight, phase);
					}
					// As in the plain path, the date goes with the clock when no dedicated date
					// layer exists.
					if (!dateSkipped && !hasDateLayer(wallpaper)) {
						drawLayerBuffer(target, cache.dateBuffer, wallpaper, layerBitmaps, transform, wallpaperWidth, wallpaperHeight, phase);
						dateSkipped = true;
					}
					if (clockOffset >= 0) target.restoreToCount(clockOffset);
				} else if ("date".equals(layer.type) && !dateSkipped) {
					int datePopSave = beginLayerOffset(target, frameCache);
					drawLayerBuffer(target, cache.dateBuffer, wallpaper, layerBitmaps, transform, wallpaperWidth, wallpaperHeight, phase);
					if (datePopSave >= 0) target.restoreToCount(datePopSave);
					dateSkipped = true;
				} else if (layer.isParticles() || layer.isEvents()) {
					int alphaLayer = -1;
					
					if (entrance < 0.999f) {
						alphaLayer = target.saveLayerAlpha(null, Math.round(entrance * 255f));
					}
					
					drawParticleLayer(target, particleHolder, i, layer, wallpaper, transform, layerBitmaps, viewW, viewH);
					if (alphaLayer >= 0) target.restoreToCount(alphaLayer);
				} else if (layer.isSky()) {
					drawSkyLayer(target, layer, wallpaper, transform, frameCache, entrance);
				} else if (layer.isGlass() && frameCache != null && frameCache.glassTarget != null) {
					if (!GlassRenderer.isTopmostGlass(wallpaper, i)) frameCache.glassTarget.draw(target, i);
				}
			} finally {
				if (entranceSave >= 0) target.restoreToCount(entranceSave);
			}
		}
		
		if (zoomSave >= 0) target.restoreToCount(zoomSave);
		
		if (compositeBitmap != null) {
			// The finished off-screen frame is copied onto the real canvas in one draw.
			canvas.drawBitmap(compositeBitmap, 0f, 0f, bitmapPaint);
		}
		
		// Buffers are stored only after a rebuild and only when no layers were cut by maxLayers,
		// since backdrops of undrawn layers were never made.
		if (frameCache != null && !cacheHit && drawLayers >= layerCount) {
			frameCache.lastKey = cacheKey;
			frameCache.clockBuffer = cache.clockBuffer;
			frameCache.clockGlowBuffer = cache.clockGlowBuffer;
			frameCache.dateBuffer = cache.dateBuffer;
			frameCache.backdropBuffers = cache.backdropBuffers;
		}
	}

	// Particle / event layer: front elements in one saved layer, back elements in another.
	public static void drawParticleLayer(Canvas canvas, ParticleSystem holder, int index, DepthWallpaper.Layer layer, DepthWallpaper wallpaper, GlassTransform transform, Bitmap[] layerBitmaps, int viewW, int viewH) {
		if (holder == null || (!layer.isParticles() && !layer.isEvents())) return;
		
		ParticleSystem manager = (ParticleSystem) holder;
		
		float wallpaperWidth = wallpaper.width > 0 ? wallpaper.width : 1080f;
		float wallpaperHeight = wallpaper.height > 0 ? wallpaper.height : 2400f;
		
		// The second bitmap of the particle layer serves as its emission mask.
		Bitmap maskBitmap = getLayerBitmap(layerBitmaps, wallpaper.layers.size(), index);
		Matrix maskMatrix = null;
		if (maskBitmap != null) {
			// Copied because computeBitmapMatrix returns the shared matrix, which the next call
			// would overwrite.
			maskMatrix = new Matrix(computeBitmapMatrix(maskBitmap, transform, wallpaperWidth, wallpaperHeight, 0f, 0f));
		}
		
		RectF bounds = toScreenRect(layer.rect, wallpaper, transform);
		// Scale against a 1080 px reference: a 1080-wide wallpaper at crop scale 1.333 gives
		// 1.333.
		float scale = wallpaperWidth * transform.scale / 1080f;
		
		// A group in items takes the element path; otherwise the emitter in pendingItems at the
		// same index is used.
		ParticleGroup group = (ParticleGroup) manager.items.get(index);
		
		if (group != null) {
			if (bounds.width() < 1f || bounds.height() < 1f) return;
			
			ArrayList elements = group.elements;
			// A size change over 1 px or any density change rebuilds the group; the elements are
			// cleared and the anchor reset.
			boolean dirty = Math.abs(bounds.width() - group.width) > 1f || Math.abs(bounds.height() - group.height) > 1f || Math.abs(scale - group.density) > 0.0001f;
			
			if (dirty) {
				group.width = bounds.width();
				group.height = bounds.height();
				group.density = scale;
				elements.clear();
				group.lastAnchor = -1f;
				
				if (group.elapsed > 0f) {
					// Particles are reset only if the group has already run.
					group.resetParticles();
				}
			}
			
			// An empty element list, as right after a rebuild, draws nothing this frame.
			if (elements.isEmpty()) return;
			
			boolean hasFront = false;
			boolean hasBack = false;
			for (Object element : elements) {
				ParticleElement particle = (ParticleElement) element;
				if (particle.isFront()) {
					hasFront = true;
				} else {
					hasBack = true;
				}
			}
			
			// Front and back elements are drawn in separate layers; only the back layer uses
			// groupPaint, and drawingFront is true only during the front pass.
			if (hasFront) {
				group.drawingFront = true;
				int frontSave = canvas.saveLayer(bounds, null);
				canvas.translate(bounds.left, bounds.top);
				
				for (Object element : elements) {
					ParticleElement particle = (ParticleElement) element;
					// Each element gets its age, the group's elapsed time minus its own start
					// time.
					if (particle.isFront()) particle.draw(canvas, group, group.elapsed - particle.startTime);
				}
				
				group.drawOverlay(canvas);
				canvas.restoreToCount(frontSave);
				group.drawingFront = false;
				
			}
			
			if (hasBack) {
				int backSave = canvas.saveLayer(bounds, group.groupPaint);
				canvas.translate(bounds.left, bounds.top);
				
				for (Object element : elements) {
					ParticleElement particle = (ParticleElement) element;
					if (!particle.isFront()) particle.draw(canvas, group, group.elapsed - particle.startTime);
				}
				
				group.drawOverlay(canvas);
				canvas.restoreToCount(backSave);
			}
		} else {
			ParticleEmitter emitter = (ParticleEmitter) manager.pendingItems.get(index);
			
			if (emitter == null || bounds.width() < 1f || bounds.height() < 1f) return;
			
			int blendMode = emitter.blendMode;
			DepthWallpaper.Layer particleLayer = emitter.layer;
			DepthWallpaper.ParticleSettings settings = emitter.settings;
			
			// The emitter is rebuilt the first time, and whenever box, scale, view size, mask
			// bitmap or sprite list change.
			boolean dirty = !emitter.ready || Math.abs(bounds.width() - emitter.boxWidth) > 1f || Math.abs(bounds.height() - emitter.boxHeight) > 1f || Math.abs(scale - emitter.scale) > 0.0001f || viewW != emitter.viewW || viewH != emitter.viewH || maskBitmap != emitter.source || particleLayer.sprites != emitter.sprites;
			
			if (dirty) {
				emitter.boxWidth = bounds.width();
				emitter.boxHeight = bounds.height();
				emitter.originX = bounds.left;
				emitter.originY = bounds.top;
				emitter.scale = scale;
				emitter.viewW = viewW;
				emitter.viewH = viewH;
				emitter.source = maskBitmap;
				emitter.sprites = particleLayer.sprites;
				// Clears cached data, the particle count and the spawn accumulators, so emission
				// restarts from empty.
				emitter.cache = null;
				emitter.count = 0;
				emitter.spawnIndex = 0;
				emitter.accum1 = 0f;
				emitter.accum2 = 0f;
				emitter.accum3 = 0f;
				
				if (emitter.useMask) {
					emitter.maskCount = 0;
					
					if (maskBitmap != null && maskMatrix != null && viewW > 0 && viewH > 0) {
						// The mask is sampled at reduced resolution, at least 1:1. At scale 1.333
						// the factor is 5.33, so a 1440 px wide view gives 271 columns.
						emitter.maskScale = Math.max(1f, scale * 4f);
						int width = (int) Math.ceil(emitter.viewW / emitter.maskScale);
						int height = (int) Math.ceil(emitter.viewH / emitter.maskScale);
						
						// Both sizes must fit in 16 bits, because each point packs y and x into
						// one int.
						if (width > 0 && height > 0 && width <= 65535 && height <= 65535) {
							Bitmap maskBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
							Matrix matrix = new Matrix(maskMatrix);
							
							float scaleFactor = 1f / emitter.maskScale;
							matrix.postScale(scaleFactor, scaleFactor);
							
							// The mask is drawn through the layer's screen transform and then
							// shrunk, so sample points are in downscaled view coordinates.
							new Canvas(maskBuffer).drawBitmap(maskBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
							
							int[] pixels = new int[width * height];
							maskBuffer.getPixels(pixels, 0, width, 0, 0, width, height);
							maskBuffer.recycle();
							
							boolean[] filled = new boolean[pixels.length];
							for (int i = 0; i < filled.length; i++) {
								// Pixels count as filled at alpha 128 or more.
								filled[i] = pixels[i] >>> 24 >= 128;
							}
							
							int[] points = new int[pixels.length];
							for (int y = 0; y < height; y++) {
								for (int x = 0; x < width; x++) {
									int pos = y * width + x;
									if (!filled[pos]) continue;
									
									// optionally keep only edge pixels of the mask
									if (emitter.skipCorners && x != 0 && y != 0 && x != width - 1 && y != height - 1 && filled[pos - 1] && filled[pos + 1] && filled[pos - width] && filled[pos + width]) {
										continue;
									}
									
									// Packs the point as (y << 16) | x; maskCount ends as the
									// number of kept points.
									points[emitter.maskCount++] = (y << 16) | x;
								}
							}
							
							emitter.maskPoints = points;
						}
					}
				}
				
				// Expected life is the base lifetime stretched by the life variance: 2 s with
				// variance 0.5 gives 3 s.
				float avgLife = settings.lifetime * (1f + Math.abs(settings.life_var));
				float avgVel = emitter.speed * emitter.scale * Math.max(0.2f, 1f - Math.abs(settings.speed_var));
				
				if (emitter.crossBox && settings.cross_box && avgVel > 0f) {
					// When particles must cross the box, life is at least the time to travel the
					// box along the emit direction plus twice the largest size.
					float boxTime = (settings.size_max * 2f * emitter.scale + (Math.abs(emitter.dirY) * emitter.boxHeight + Math.abs(emitter.dirX) * emitter.boxWidth)) / avgVel;
					avgLife = Math.max(avgLife, boxTime);
				}
				
				emitter.ready = true;
				// Preparation uses the expected life capped at 60, divided by the fixed step.
				emitter.prepare((int) (Math.min(60f, avgLife) / 0.033333335f));
			}
			
			boolean builtInPuff = particleLayer.sprites == null && "puff".equals(settings.shape);
			
			// On Android Q and later, normal blending without the built-in puff draws directly,
			// clipped to the box, with no extra layer.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && blendMode == 0 && !builtInPuff) {
				int clipSave = canvas.save();
				canvas.clipRect(bounds);
				canvas.translate(bounds.left, bounds.top);
				
				// Edge fade is on only during drawAll and off again after it.
				emitter.edgeFadeOn = settings.edge_fade > 0f;
				emitter.drawAll(canvas);
				emitter.edgeFadeOn = false;
				
				canvas.restoreToCount(clipSave);
				return;
			}
			
			int processMode = 0;
			if (blendMode == 2 || blendMode == 3) {
				// Blend modes 2 and 3 composite the particle layer through the emitter's blend
				// paint.
				processMode = 1;
			}
			
			int layerSave = canvas.saveLayer(bounds, processMode != 0 ? emitter.blendPaint : null);
			canvas.translate(bounds.left, bounds.top);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				emitter.drawAll(canvas);
			} else {
				// Before Q, each particle is drawn here from the emitter's arrays.
				float[] ages = emitter.ages;
				float angle = emitter.angle;
				Paint paint = emitter.particlePaint;
				RectF rect = emitter.destRect;
				
				Bitmap texture = TextureLoader.load(0, settings.shape);
				
				boolean isStreak = "streak".equals(settings.shape);
				boolean isFlake = "flake".equals(settings.shape) || "puff".equals(settings.shape);
				
				float sin = (float) Math.sin(angle);
				float cos = (float) Math.cos(angle);
				
				for (int i = 0; i < emitter.count; i++) {
					// Progress runs from 0 at birth to 1 at end of life.
					float progress = ages[i] / emitter.lifetimes[i];
					float size = emitter.sizes[i];
					
					if (emitter.sizeCurve != null) {
						size *= ParticleEmitter.sample(progress, emitter.sizeCurve);
					} else {
						// Without a size curve, size moves from full at birth toward size_end at
						// end of life.
						size *= MathUtils.interpolate(settings.size_end, 1f, progress, 1f);
					}
					
					if (size <= 0.05f) continue;
					
					int color = emitter.colorAt(emitter.useColorFrac ? emitter.colorFrac[i] : progress);
					// Alpha combines the setting's opacity with the sampled color's alpha.
					float alpha = settings.opacity * (Color.alpha(color) / 255f);
					
					// Fades scale alpha near birth and death: fade_in 0.2 at progress 0.1 gives
					// 0.5.
					if (settings.fade_in > 0f) alpha *= Math.min(1f, progress / settings.fade_in);
					if (settings.fade_out > 0f) alpha *= Math.min(1f, (1f - progress) / settings.fade_out);
					if (emitter.alphaCurve != null) alpha *= ParticleEmitter.sample(progress, emitter.alphaCurve);
					
					if (alpha <= 0.004f) continue;
					
					float flutter = 0f;
					// Particles flagged noSway keep their base position.
					if (!emitter.noSway[i]) {
						float doubledAge = ages[i] * 2f;
						flutter = (float) Math.sin(settings.sway_speed * (doubledAge * Math.PI) + emitter.swayPhase[i]) * settings.sway * emitter.scale * emitter.swayAmp[i];
					}
					
					// The sway offset runs along (-sin, cos), perpendicular to the emit angle, so
					// particles flutter sideways to their travel.
					float x = emitter.baseX[i] - sin * flutter;
					float y = emitter.baseY[i] + cos * flutter;
					
					paint.setColor(ParticleEmitter.tint(color, alpha));
					
					if (isStreak) {
						float dx = emitter.velX[i] + emitter.accX[i];
						float dy = emitter.velY[i] + emitter.accY[i];
						
						// A streak is four times the size long plus 3% of the speed, rotated to
						// the direction of velocity plus acceleration.
						float length = size * 4f + (float) Math.hypot(dx, dy) * 0.03f;
						float angleDeg = (float) Math.toDegrees(Math.atan2(dy, dx));
						
						canvas.save();
						canvas.rotate(angleDeg, x, y);
						
						float half = size / 2f;
						// The streak's head is at the particle position and its tail trails
						// behind.
						rect.set(x - length, y - half, x, y + half);
						
						canvas.drawBitmap(texture, null, rect, paint);
						canvas.restore();
					} else {
						Bitmap sprite = texture;
						if ("puff".equals(settings.shape)) {
							// Puff particles pick one of three puff textures by their index.
							sprite = TextureLoader.load(emitter.puffIndex[i] % 3, "puff");
						}
						
						rect.set(x - size, y - size, x + size, y + size);
						
						// Rotation is applied only to flakes and puffs, or to particles that spin.
						if (!isFlake && emitter.spinSpeed[i] == 0f) {
							canvas.drawBitmap(sprite, null, rect, paint);
						} else {
							canvas.save();
							canvas.rotate(emitter.rotations[i], x, y);
							canvas.drawBitmap(sprite, null, rect, paint);
							canvas.restore();
						}
					}
				}
			}
			
			Paint paint = emitter.edgePaint;
			if (settings.edge_fade > 0f) {
				// The fade width is capped at half the box. For a 400x200 box with edge_fade 0.1,
				// it is 20 px, giving stops of 0.05 across and 0.1 down.
				float fadeFrac = Math.min(0.5f, settings.edge_fade);
				float fadePixels = Math.min(emitter.boxWidth, emitter.boxHeight) * fadeFrac;
				
				if (fadePixels >= 1f) {
					float stopX = Math.min(0.5f, fadePixels / emitter.boxWidth);
					float stopY = Math.min(0.5f, fadePixels / emitter.boxHeight);
					
					// The gradients are rebuilt only when the box size changes.
					if (emitter.cachedW != emitter.boxWidth || emitter.cachedH != emitter.boxHeight) {
						emitter.cachedW = emitter.boxWidth;
						emitter.cachedH = emitter.boxHeight;
						
						emitter.gradientH = new LinearGradient(0f, 0f, emitter.boxWidth, 0f,
								new int[]{0, Color.BLACK, Color.BLACK, 0},
								new float[]{0f, stopX, 1f - stopX, 1f}, Shader.TileMode.CLAMP);
						
						emitter.gradientV = new LinearGradient(0f, 0f, 0f, emitter.boxHeight,
								new int[]{0, Color.BLACK, Color.BLACK, 0},
								new float[]{0f, stopY, 1f - stopY, 1f}, Shader.TileMode.CLAMP);
					}
					
					paint.setShader(emitter.gradientH);
					// Two passes of edgePaint over the box, with gradients opaque in the middle
					// and clear at the edges, handle the horizontal and vertical edges separately.
					canvas.drawRect(0f, 0f, emitter.boxWidth, emitter.boxHeight, paint);
					
					paint.setShader(emitter.gradientV);
					canvas.drawRect(0f, 0f, emitter.boxWidth, emitter.boxHeight, paint);
				}
			}
			
			canvas.restoreToCount(layerSave);
		}
	}

	public static void drawSkyLayer(Canvas canvas, DepthWallpaper.Layer layer, DepthWallpaper wallpaper, GlassTransform transform, FrameCache frameCache, float entrance) {
		float wallpaperWidth = wallpaper.width > 0 ? wallpaper.width : 1080f;
		float wallpaperHeight = wallpaper.height > 0 ? wallpaper.height : 2400f;
		
		int save = canvas.save();
		
		// Moves drawing into wallpaper units, so layer rects and star positions are in wallpaper
		// pixels.
		canvas.translate(-transform.offsetX * transform.scale, -transform.offsetY * transform.scale);
		
		canvas.scale(transform.scale, transform.scale);
		
		FrameClock clock = frameCache != null ? frameCache.frameClock : null;
		double phase = frameCache != null ? frameCache.motionPhase : 0.0;
		
		Paint paint = LayerMath.starPaint;
		HashMap cache = LayerMath.starCache;
		
		DepthWallpaper.Sky sky = layer.sky;
		DepthWallpaper.Rect bounds = layer.rect;
		
		float starFade;
		if (clock != null) {
			float[] sun = clock.weathers;
			// The star fade mixes three weather weights from the frame clock; without a clock,
			// stars are fully visible.
			starFade = sun[0] + 0.35f * sun[1] + 0.15f * sun[4];
		} else {
			starFade = 1f;
		}
		
		float night;
		if (clock != null) {
			float[] moon = clock.phases;
			float waxing = moon[0] + moon[2];
			// Night strength comes from the moon phase weights; without a clock it is 0, so no
			// stars are drawn.
			night = moon[3] + 0.45f * waxing;
		} else {
			night = 0f;
		}
		
		// Without a clock the sun sits at mid progress, and a moon progress of -1 hides the moon.
		float sunProgress = 0.5f;
		if (clock != null) {
			sunProgress = clock.dayProgress;
		}
		
		float moonProgress = -1f;
		if (clock != null) {
			moonProgress = clock.nightProgress;
		}
		
		float left = bounds.x * wallpaperWidth;
		float top = bounds.y * wallpaperHeight;
		float width = bounds.w * wallpaperWidth;
		float height = bounds.h * wallpaperHeight;
		
		int cropSave = canvas.save();
		// Stars, sun and moon are clipped to the layer's rect.
		canvas.clipRect(left, top, left + width, top + height);
		
		if (sky.stars) {
			float visibility = night * starFade;
			
			if (visibility > 0.01f) {
				StringBuilder sb = new StringBuilder();
				sb.append(layer.seed).append('|');
				MathUtil.appendScaled(sb, sky.star_count, "|", wallpaperWidth, "x");
				sb.append(wallpaperHeight);
				// The cache key covers the seed, star count, wallpaper size and rect, so stored
				// stars always match the layer that made them.
				sb.append('|').append(bounds.x).append(',').append(bounds.y).append(',').append(bounds.w).append(',').append(bounds.h);
				
				String key = sb.toString();
				float[] starData = (float[]) cache.get(key);
				
				if (starData == null) {
					// Seeded from the layer seed, so the same layer always gets the same stars.
					Random random = new Random(layer.seed * 31L + 7L);
					// The star count scales with area relative to the wallpaper width squared: a
					// full 1080x2400 rect with star_count 100 gives 1080*2400*100 / 1080^2 = 222.
					int starCount = Math.max(0, Math.round(width * height * sky.star_count / (wallpaperWidth * wallpaperWidth)));
					
					// Five floats per star: x, y, radius, twinkle rate and twinkle phase.
					starData = new float[starCount * 5];
					
					for (int i = 0; i < starCount; i++) {
						int idx = i * 5;
						starData[idx] = left + random.nextFloat() * width;
						starData[idx + 1] = top + random.nextFloat() * height;
						
						float spot = random.nextFloat();
						// Radius runs from 0.6 to 2.2 times width/1080, and cubing the random
						// value makes small stars more common.
						starData[idx + 2] = wallpaperWidth / 1080f * (1.6f * spot * spot * spot + 0.6f);
						starData[idx + 3] = 0.5f + random.nextFloat() * 2.5f;
						starData[idx + 4] = random.nextFloat() * 6.2831855f;
					}
					
					// Past 8 entries the whole cache is cleared, not just one entry.
					if (cache.size() > 8) cache.clear();
					cache.put(key, starData);
				}
				
				paint.setColor(Color.WHITE);
				for (int i = 0; i < starData.length; i += 5) {
					float rate = starData[i + 3];
					// Twinkle swings between 0.1 and 1.0 as the phase advances at each star's own
					// rate.
					float twinkle = (float) Math.sin(starData[i + 4] + rate * phase) * 0.45f + 0.55f;
					float alpha = Math.min(1f, twinkle * visibility);
					
					paint.setAlpha(Math.round(alpha * 255f * entrance));
					canvas.drawCircle(starData[i], starData[i + 1], starData[i + 2], paint);
				}
			}
		}
		
		float discSize = sky.size * wallpaperWidth;
		
		if (sky.sun && sunProgress >= 0f) {
			// Haze is 0 while sin(progress·π) is at least 0.45 and grows toward 1 near the ends.
			// At progress 0.05, sin is 0.156, so haze is 1 - 0.347 = 0.653 and the sun color is
			// about (255, 172, 116).
			float hazyAmount = 1f - Math.min(1f, (float) Math.sin(sunProgress * Math.PI) / 0.45f);
			
			int sunColor = LayerMath.rgb(255, Math.round(244f - 110f * hazyAmount), Math.round(214f - 150f * hazyAmount));
			float sunBrightness = Math.min(1f, starFade * 1.1f) * entrance;
			
			// A final argument of -1 marks the sun, which has no phase.
			LayerMath.drawSunMoon(canvas, bounds, sky, wallpaperWidth, wallpaperHeight, sunProgress, discSize, sunColor, sky.glow, sunBrightness, -1f);
		}
		
		if (sky.moon && moonProgress >= 0f) {
			float moonSize = discSize * 0.8f;
			int moonColor = LayerMath.rgb(244, 241, 230);
			float moonGlow = sky.glow * 0.6f;
			// Sun and moon brightness follow the star fade, boosted by 10% and capped at 1, times
			// the entrance weight.
			float moonBrightness = Math.min(1f, starFade * 1.1f) * entrance;
			
			float phaseLight;
			if (clock != null) {
				// Without a clock the moon shows phase 0.5.
				phaseLight = clock.moonPhase;
			} else {
				phaseLight = 0.5f;
			}
			
			LayerMath.drawSunMoon(canvas, bounds, sky, wallpaperWidth, wallpaperHeight, moonProgress, moonSize, moonColor, moonGlow, moonBrightness, phaseLight);
		}
		
		canvas.restoreToCount(cropSave);
		canvas.restoreToCount(save);
	}

	// Draws a clock/date buffer; animated clock_only layers and the shade go on top of it.
	public static void drawLayerBuffer(Canvas canvas, LayerBuffer buffer, DepthWallpaper wallpaper, Bitmap[] layerBitmaps, GlassTransform transform, float wallpaperWidth, float wallpaperHeight, double phase) {
		if (buffer == null) return;
		
		int layerCount = wallpaper.layers.size();
		boolean hasClockOnly = hasClockOnlyMotion(wallpaper, layerBitmaps);
		
		Paint paint = bitmapPaint;
		// An already-baked buffer with no animated clock_only layers is copied in one blit.
		if (!hasClockOnly && buffer.shadowBitmap == null && buffer.alpha >= 1f) {
			canvas.drawBitmap(buffer.bitmap, buffer.left, buffer.top, paint);
			return;
		}
		
		// Otherwise the buffer is drawn inside an alpha layer carrying buffer.alpha, clipped to
		// its rect, so overlays stay within it.
		int saveCount = canvas.saveLayerAlpha(buffer.left, buffer.top, buffer.left + buffer.bitmap.getWidth(), buffer.top + buffer.bitmap.getHeight(), Math.round(255f * Math.max(0f, Math.min(1f, buffer.alpha))));
		canvas.clipRect(buffer.left, buffer.top, buffer.left + buffer.bitmap.getWidth(), buffer.top + buffer.bitmap.getHeight());
		canvas.drawBitmap(buffer.bitmap, buffer.left, buffer.top, paint);
		
		for (int i = 0; i < layerCount; i++) {
			DepthWallpaper.Layer layer = (DepthWallpaper.Layer) wallpaper.layers.get(i);
			// Animated clock_only layers are drawn with SRC_ATOP at full weight, landing only on
			// the buffer's text.
			if (hasClockOnly && layer.clock_only && hasMotionBitmaps(layer, layerBitmaps, layerCount, i)) {
				drawMotionLayer(canvas, layer, layerCount, i, layerBitmaps, transform, wallpaperWidth, wallpaperHeight, phase, true, 1f);
			}
		}
		
		if (buffer.shadowBitmap != null && !buffer.shadowBitmap.isRecycled()) {
			// The shade goes on top with SRC_ATOP. It is kept, not recycled, because this path
			// draws it every frame.
			canvas.drawBitmap(buffer.shadowBitmap, buffer.left, buffer.top, maskPaint);
		}
		
		canvas.restoreToCount(saveCount);
	}

	// Renders the drawer into the buffer; with depth3d on, adds an extruded wall or an offset shade.
	public static void drawDepthLayer(LayerBuffer out, LayerDrawer drawer, DepthWallpaper.Depth3d let) {
		Canvas canvas = new Canvas(out.bitmap);
		
		if (let != null && let.on()) {
			// A black silhouette of the glyphs, used as the mask for every shade step.
			Bitmap glyphs = renderLayer(out, drawer, 3);
			
			double dirRad = Math.toRadians(let.angle);
			// The offset is depth3d.size times the last text size along the angle, with x
			// following the horizontal stretch. At 45°, size 0.05 and text size 200, dx and dy are
			// about 7.07 each.
			float dx = (float) (Math.cos(dirRad) * (let.size * textSize)) * textScaleX;
			float dy = (float) (Math.sin(dirRad) * (let.size * textSize));
			
			float shade = Math.max(0f, Math.min(1f, let.shade));
			int width = out.bitmap.getWidth();
			int height = out.bitmap.getHeight();
			
			Paint paint = bitmapPaint;
			Paint eraser = dstOutPaint;
			Paint darkPaint = shadePaint;
			
			if (let.extrude()) {
				// Solid depth wall: stacked copies beneath a flat text top.
				int steps = Math.min(64, Math.max(2, (int) Math.ceil(Math.hypot(dx, dy))));
				Bitmap wall = renderLayer(out, drawer, 2);
				
				// Copies are drawn farthest first so nearer ones cover them, building a solid
				// wall.
				for (int i = steps; i >= 1; i--) {
					canvas.drawBitmap(wall, dx * i / steps, dy * i / steps, paint);
				}
				wall.recycle();
				
				canvas.save();
				canvas.translate(-out.left, -out.top);
				// The flat text face is drawn last, with no offset, over the wall.
				drawer.draw(canvas, 1);
				canvas.restore();
				
				if (shade > 0f) {
					out.shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					Canvas shadowCanvas = new Canvas(out.shadowBitmap);
					
					for (int i = steps; i >= 1; i--) {
						float offsetX = dx * i / steps;
						float offsetY = dy * i / steps;
						// Each step erases the glyph area at that offset and redraws it darker the
						// deeper the step, so the wall darkens with depth.
						shadowCanvas.drawBitmap(glyphs, offsetX, offsetY, eraser);
						darkPaint.setAlpha(Math.round(shade * 255f * i / steps));
						shadowCanvas.drawBitmap(glyphs, offsetX, offsetY, darkPaint);
					}
					
					// A final erase at zero offset removes the shade from the text face.
					shadowCanvas.drawBitmap(glyphs, 0f, 0f, eraser);
					darkPaint.setAlpha(255);
				}
			} else {
				// Float: glyphs on the canvas, offset rings as the shade.
				canvas.save();
				canvas.translate(-out.left, -out.top);
				drawer.draw(canvas, 1);
				canvas.restore();
				
				if (shade > 0f) {
					out.shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					Canvas shadowCanvas = new Canvas(out.shadowBitmap);
					
					Bitmap scratch = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					Canvas scratchCanvas = new Canvas(scratch);
					
					// each ring: glyphs minus an offset copy, recolored, added at reduced alpha
					for (int k = 1; k <= 6; k++) {
						for (int s = 1; s >= -1; s -= 2) {
							scratch.eraseColor(0);
							
							scratchCanvas.drawBitmap(glyphs, 0f, 0f, paint);
							scratchCanvas.drawBitmap(glyphs, dx * s * k / 6, dy * s * k / 6, eraser);
							scratchCanvas.drawColor(s > 0 ? Color.WHITE : Color.BLACK, PorterDuff.Mode.SRC_IN);
							
							float ringAlpha = s > 0 ? 0.25f : 0.30f;
							darkPaint.setAlpha(Math.round(ringAlpha * 255f * shade));
							shadowCanvas.drawBitmap(scratch, 0f, 0f, darkPaint);
						}
					}
					
					darkPaint.setAlpha(255);
					scratch.recycle();
				}
			}
			
			glyphs.recycle();
			return;
		}
		
		// Without depth3d the drawer paints once in normal mode, directly in buffer coordinates.
		canvas.translate(-out.left, -out.top);
		drawer.draw(canvas, 0);
	}

	// Fits the lines into bounds, fills out with positioned lines and returns the text size.
	public static float layoutText(Paint paint, String[] lines, int[] splitIndex, RectF bounds, List out, boolean stretch, DepthWallpaper.Depth3d let) {
		float dx = 0f;
		float dy = 0f;
		if (let != null && let.extrude()) {
			double ext = Math.toRadians(let.angle);
			// Extrusion offsets are in units of the text size, so they scale with the fitted text.
			dx = (float) (Math.cos(ext) * let.size);
			dy = (float) (Math.sin(ext) * let.size);
		}
		
		// Measures at size 1000 and scales the result, keeping the measurements precise.
		float measureSize = 1000f;
		paint.setTextSize(measureSize);
		
		// Line gap is 80 at the measuring size, 8% of the text size.
		float lineSpacing = 80f;
		RectF[] lineBounds = new RectF[lines.length];
		
		float maxWidth = 1f;
		float totalHeight = 0f;
		for (int i = 0; i < lines.length; i++) {
			// Digits are measured as "0", so the fitted size does not jitter as the time changes.
			lineBounds[i] = measureTextBounds(paint, lines[i].replaceAll("[0-9]", "0"));
			maxWidth = Math.max(maxWidth, lineBounds[i].width());
			totalHeight += lineBounds[i].height();
		}
		totalHeight = Math.max(1f, totalHeight + lineSpacing * (lines.length - 1));
		
		// The ink box adds the extrusion so the text and its wall fit the bounds together.
		float inkWidth = maxWidth + Math.abs(dx) * measureSize;
		float inkHeight = totalHeight + Math.abs(dy) * measureSize;
		
		// scale to fit; with stretch the height fits and letters scale horizontally to fill the width
		float fit = stretch ? bounds.height() / inkHeight : Math.min(bounds.width() / inkWidth, bounds.height() / inkHeight);
		float textSize = measureSize * fit;
		float scaleX = stretch ? Math.max(0.01f, bounds.width() / (inkWidth * fit)) : 1f;
		
		// Publish the picked size and horizontal scale for the callers.
		DepthRenderer.textSize = textSize;
		textScaleX = scaleX;
		
		paint.setTextSize(textSize);
		
		// Shifts back by half the extrusion so text plus wall is centered, not the text alone.
		float baseX = bounds.centerX() - dx * textSize / 2f;
		// Centers the whole block vertically within the bounds.
		float baseY = (bounds.height() - totalHeight * fit) / 2f + bounds.top - dy * textSize / 2f;
		
		out.clear();
		
		for (int i = 0; i < lines.length; i++) {
			TextLine line = new TextLine();
			line.splitIndex = -1;
			line.text = lines[i];
			
			RectF lineBound = measureTextBounds(paint, lines[i]);
			// Horizontal centering uses the real text at final size, so the centered text is not
			// the zeroed string.
			line.x = baseX - (lineBound.left + lineBound.right) / 2f;
			
			RectF knownBound = lineBounds[i];
			// Baselines come from the zeroed measure, keeping line positions steady from minute to
			// minute.
			line.y = baseY - knownBound.top * fit;
			
			baseY += lineSpacing * fit + knownBound.height() * fit;
			
			int splitAt = splitIndex != null && i < splitIndex.length ? splitIndex[i] : -1;
			// Split indices beyond the line length are ignored.
			if (splitAt >= 0 && splitAt <= lines[i].length()) {
				line.splitIndex = splitAt;
				line.splitX = line.x + paint.measureText(lines[i], 0, splitAt);
			}
			out.add(line);
		}
		
		return textSize;
	}

	// Downscaled, blurred and tinted copy of source, masked by the layer image.
	public static Bitmap blurBackdrop(Bitmap source, DepthWallpaper.Backdrop backdrop, Bitmap bitmap, GlassTransform transform, float wallpaperWidth, float wallpaperHeight, float cropWidth, float startX, float startY) {
		float radius = Math.max(0f, backdrop.blur) * cropWidth;
		// Downscales by at least 2, about radius/4. A radius of 40 gives factor 10, so a 1440x3000
		// source becomes 144x300 and is blurred with radius 4.
		int scale = Math.max(2, Math.round(radius / 4f));
		
		int width = Math.max(1, Math.round((float) source.getWidth() / scale));
		int height = Math.max(1, Math.round((float) source.getHeight() / scale));
		
		Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas blurCanvas = new Canvas(blurred);
		
		float scaleXAll = (float) width / source.getWidth();
		float scaleYAll = (float) height / source.getHeight();
		
		blurCanvas.scale(scaleXAll, scaleYAll);
		blurCanvas.drawBitmap(source, 0f, 0f, bitmapPaint);
		
		float sigma = radius / scale;
		// Blur is skipped when the scaled radius is under 0.5.
		if (sigma >= 0.5f) blurBitmap(blurred, sigma);
		
		Canvas tintCanvas = new Canvas(blurred);
		int tint = parseColorOr(0, backdrop.tint);
		
		if (Color.alpha(tint) > 0) {
			// SRC_ATOP limits the tint to pixels with content.
			tintCanvas.drawColor(tint, PorterDuff.Mode.SRC_ATOP);
		}
		
		// The layer image uses the source coordinates plus start offset, then is scaled down to
		// the blurred size.
		Matrix matrix = computeBitmapMatrix(bitmap, transform, wallpaperWidth, wallpaperHeight, startX, startY);
		
		float scaleXAny = (float) blurred.getWidth() / source.getWidth();
		float scaleYAny = (float) blurred.getHeight() / source.getHeight();
		
		matrix.postScale(scaleXAny, scaleYAny);
		// DST_IN keeps the blur only where the layer image is opaque; the caller scales the small
		// result up.
		tintCanvas.drawBitmap(bitmap, matrix, dstInPaint);
		
		return blurred;
	}

	// Linear gradient across 2..3 colors at an angle, or null (caller uses flat color); x ends follow the horizontal scale about the center.
	public static LinearGradient createGradient(DepthWallpaper.Gradient gradient, RectF bounds, float scale, float fade, boolean silhouette) {
		if (gradient == null || gradient.colors == null || gradient.colors.size() < 2) {
			return null;
		}
		
		// Only the first three colors are used.
		int stops = Math.min(3, gradient.colors.size());
		int[] colors = new int[stops];
		
		for (int i = 0; i < stops; i++) {
			// Unparseable colors become white; each is faded by the given factor.
			colors[i] = withAlpha(parseColorOr(0xFFFFFFFF, gradient.colors.get(i)), fade);
			
			if (silhouette) {
				colors[i] = darkenColor(colors[i]);
			}
		}
		
		double angleRad = Math.toRadians(gradient.angle);
		float dirX = (float) Math.cos(angleRad);
		float dirY = (float) Math.sin(angleRad);
		// Half the gradient length is the box projected onto the direction. At angle 0 and width
		// 600 it is 300, so the ends sit at centerX ± 300.
		float half = (bounds.width() * Math.abs(dirX) + bounds.height() * Math.abs(dirY)) / 2f;
		
		float centerX = bounds.centerX();
		float centerY = bounds.centerY();
		float x1 = centerX - half * dirX;
		float y1 = centerY - half * dirY;
		float x2 = centerX + half * dirX;
		float y2 = centerY + half * dirY;
		
		if (scale != 1f) {
			x1 = MathUtil.lerp(x1, centerX, scale, centerX);
			x2 = MathUtil.lerp(x2, centerX, scale, centerX);
		}
		
		// Coincident ends give no gradient, as with zero-size bounds; the caller then draws flat
		// color.
		if (x1 == x2 && y1 == y2) return null;
		return new LinearGradient(x1, y1, x2, y2, colors, null, Shader.TileMode.CLAMP);
	}

	// True if a layer of type "date" exists.
	public static boolean hasDateLayer(DepthWallpaper wallpaper) {
		for (DepthWallpaper.Layer layer : wallpaper.layers) {
			if ("date".equals(layer.type)) return true;
		}
		return false;
	}

	// Measure text bounds, reusing the shared path.
	public static RectF measureTextBounds(Paint paint, String text) {
		RectF bound = new RectF();
		// Empty text measures as an empty rect at the origin.
		if (text.isEmpty()) return bound;
		
		Path path = textPath;
		path.reset();
		// The path is built at baseline 0, so the top is negative above the baseline; layoutText
		// relies on that to place baselines.
		paint.getTextPath(text, 0, text.length(), 0f, 0f, path);
		path.computeBounds(bound, true);
		
		return bound;
	}

	// Clock + date rects in wallpaper units (for viewport clamping).
	public static ArrayList collectClockRects(DepthWallpaper wallpaper) {
		ArrayList list = new ArrayList();
		
		DepthWallpaper.Clock clock = wallpaper.clock;
		if (clock != null && clock.rect != null) {
			list.add(clock.rect);
		}
		
		if (wallpaper.showsDate()) {
			list.add(wallpaper.date.rect);
		}
		
		return list;
	}

	// Cropped-frame transform for one bitmap: fit, then the extra start offset.
	public static Matrix computeBitmapMatrix(Bitmap bitmap, GlassTransform transform, float wallpaperWidth, float wallpaperHeight, float startX, float startY) {
		Matrix bitmapMatrix = DepthRenderer.bitmapMatrix;
		// Stretches the bitmap over the full wallpaper, then crops and scales it into the view. A
		// 540 px wide bitmap on a 1080 wallpaper at scale 1.333 scales by 2.667.
		float scaleX = transform.scale * wallpaperWidth / bitmap.getWidth();
		float scaleY = transform.scale * wallpaperHeight / bitmap.getHeight();
		
		bitmapMatrix.setScale(scaleX, scaleY);
		float tx = -transform.offsetX * transform.scale + startX;
		float ty = -transform.offsetY * transform.scale + startY;
		
		bitmapMatrix.postTranslate(tx, ty);
		
		return bitmapMatrix;
	}

	// Second bitmap of a layer (slot count + index), or null when missing or recycled.
	public static Bitmap getLayerBitmap(Bitmap[] bitmaps, int count, int index) {
		// Requires at least 2×count slots; second bitmaps sit at count + index after the count
		// main images.
		Bitmap bitmap = (bitmaps != null && bitmaps.length >= count * 2) ? bitmaps[count + index] : null;
		return (bitmap != null && !bitmap.isRecycled()) ? bitmap : null;
	}

	public static int parseColorOr(int fallback, String value) {
		if (value == null || value.isEmpty()) return fallback;
		try {
			// A leading '#' is added when missing, so "FF0000" parses as "#FF0000". Values that
			// still fail to parse return the fallback.
			return Color.parseColor(value.startsWith("#") ? value : "#" + value);
		} catch (IllegalArgumentException e) { return fallback; }
	}

	// Translates (and fades) the clock/date by the frame cache offset; -1 when it draws at rest.
	public static int beginLayerOffset(Canvas canvas, FrameCache frameCache) {
		if (frameCache == null || (frameCache.clockOffsetY == 0f && frameCache.clockAlpha >= 1f)) return -1;
		
		float alpha = frameCache.clockAlpha;
		// Fading uses an alpha layer, otherwise a plain save; the caller passes the returned count
		// to restoreToCount.
		int save = alpha < 1f ? canvas.saveLayerAlpha(null, Math.round(Math.max(0f, alpha) * 255f)) : canvas.save();
		
		canvas.translate(0f, frameCache.clockOffsetY);
		return save;
	}
}
