/*
 * Turns a wallpaper's layer list and the current tilt input into per-layer parallax shifts. create
 * picks one depth factor per layer, a pixel scale and a zoom that keeps shifted layers covering
 * the screen. It returns null when parallax should not run. Drawing code uses saveWithOffset or
 * offsetX/offsetY per layer, and toLayerCoords maps a screen point back into a layer's space.
 */
package com.talvelor.depth;

import android.graphics.Canvas;

import unnamed.FrameCache;

public final class ParallaxState {

	public float parallaxX;
	public float parallaxY;
	public float scale;
	public float zoom;
	public float[] depthFactors;

	/**
	 * Returns null if input is missing or inactive, the layers are null, parallax is disabled, or
	 * strength is not positive. The `!(strength > 0)` test also rejects NaN.
	 */
	public static ParallaxState create(DepthWallpaper wallpaper, FrameCache input, int screenWidth, int screenHeight) {
		if (input == null || !input.parallaxActive || wallpaper.layers == null) {
			return null;
		}
		float strength;
		DepthWallpaper.Parallax parallax = wallpaper.parallax;
		if (parallax != null) {
			strength = parallax.strength;
		} else {
			strength = new DepthWallpaper.Parallax().strength;
		}
		if ((parallax != null && !parallax.enabled) || !(strength > 0.0f)) {
			return null;
		}
		int numLayers = wallpaper.layers.size();
		// When there is no "clock" layer, this stays at numLayers, so every layer counts as below
		// the clock.
		int clockLayerIndex = numLayers;
		for (int i = 0; i < numLayers; i++) {
			if ("clock".equals(wallpaper.layers.get(i).type)) {
				clockLayerIndex = i;
				break;
			}
		}

		ParallaxState state = new ParallaxState();
		// Strength is capped at 0.1. For example, strength 0.05 on a 1080 px wide screen gives a
		// scale of 54 px.
		float maxShiftFraction = Math.min(strength, 0.1f);
		state.scale = maxShiftFraction * screenWidth;
		state.parallaxX = input.tiltX;
		state.parallaxY = input.tiltY;
		state.depthFactors = new float[numLayers];

		float clockBaseDepth = 0.0f;
		// The clock depth is clamped to [-1, 1], and a NaN depth becomes 0.
		if (wallpaper.clock != null && !Float.isNaN(wallpaper.clock.parallax_depth)) {
			clockBaseDepth = Math.max(-1.0f, Math.min(1.0f, wallpaper.clock.parallax_depth));
		}

		float maxFactor = Math.abs(clockBaseDepth);
		for (int i = 0; i < numLayers; i++) {
			DepthWallpaper.Layer layer = wallpaper.layers.get(i);
			float factor;
			if ("clock".equals(layer.type) || "date".equals(layer.type) || layer.clock_only) {
				factor = clockBaseDepth;
			} else if (layer.parallax_depth != null) {
				float v = layer.parallax_depth;
				factor = Float.isNaN(v) ? 0.0f : Math.max(-1.0f, Math.min(1.0f, v));
			} else if (layer.isGlass() && !LayerUtils.isOccluded(wallpaper, i)) {
				float nearestUnderlyingImageFactor = 0.0f;
				boolean found = false;
				for (int k = i - 1; k >= 0; k--) {
					if (wallpaper.layers.get(k).isImage()) {
						nearestUnderlyingImageFactor = state.depthFactors[k];
						found = true;
						break;
					}
				}
				if (found) {
					factor = nearestUnderlyingImageFactor;
				} else if (i >= clockLayerIndex) {
					factor = 1.0f;
				} else {
					factor = -0.4f;
				}
			} else if (i >= clockLayerIndex) {
				factor = 1.0f;
			} else {
				factor = -0.4f;
			}
			state.depthFactors[i] = factor;
			maxFactor = Math.max(maxFactor, Math.abs(factor));
		}

		float shiftPx = maxFactor * 2.2f * state.scale;
		// With maxFactor 1 and scale 54, shiftPx is 118.8, so a 1080 px short side gives a zoom of
		// about 1.11. The Math.max(1, ...) guard avoids dividing by zero.
		state.zoom = 1.0f + shiftPx / Math.max(1, Math.min(screenWidth, screenHeight));
		return state;
	}

	/**
	 * Always saves the canvas, so the caller must restore to the returned count even when no
	 * translate happened.
	 */
	public final int saveWithOffset(Canvas canvas, int layerIndex) {
		int flag = canvas.save();
		float factor = 0.0f;
		if (layerIndex < depthFactors.length) {
			factor = depthFactors[layerIndex];
		}
		if (factor != 0.0f) {
			canvas.translate(offsetX(layerIndex), offsetY(layerIndex));
		}
		return flag;
	}

	/**
	 * For example, tilt 0.5, scale 54 and factor -0.4 give -10.8 px. An index past the array gives
	 * 0.
	 */
	public final float offsetX(int layerIndex) {
		if (layerIndex < depthFactors.length) {
			return parallaxX * scale * depthFactors[layerIndex];
		}
		return 0.0f;
	}

	public final float offsetY(int layerIndex) {
		if (layerIndex < depthFactors.length) {
			return parallaxY * scale * depthFactors[layerIndex];
		}
		return 0.0f;
	}

	/**
	 * Undoes the zoom about the screen centre, then removes the layer's shift. For example, x =
	 * 1080 on a 1080 px screen at zoom 1.1 maps to about 1030.9 before the offset is subtracted.
	 */
	public final void toLayerCoords(int layerIndex, float screenX, float screenY, int screenWidth, int screenHeight, float[] outPoint) {
		float cx = screenWidth / 2.0f;
		float cy = screenHeight / 2.0f;
		outPoint[0] = ((screenX - cx) / zoom + cx) - offsetX(layerIndex);
		outPoint[1] = ((screenY - cy) / zoom + cy) - offsetY(layerIndex);
	}
}
