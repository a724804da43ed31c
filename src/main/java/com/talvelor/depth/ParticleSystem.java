package com.talvelor.depth;

import java.util.Collection;
import java.util.HashMap;

import unnamed.FontProvider;
import unnamed.Renderer;

public final class ParticleSystem implements Effect {

	/**
	 * In each row, [0] and [1] are the direction, [2] the frequency and [5] the weight.
	 */
	public static final float[][] waveParams = {
		{0.8f, 0.6f, 1.0f, 1.3f, 0.0f, 1.0f},
		{-0.5f, 1.1f, 1.7f, 0.9f, 2.1f, 0.6f},
		{1.3f, -0.7f, 2.9f, -1.7f, 4.2f, 0.4f}
	};
	public static final float totalWeight;

	public final HashMap pendingItems = new HashMap<>();
	public final HashMap items = new HashMap<>();
	public Renderer renderer;
	/** The view's callbacks: event sounds are looked up through them. */
	public FontProvider callbacks;
	/** id:version:layer count of the wallpaper the emitters and lanes were built for. */
	public String stateKey;
	public long lastNanos;
	public float accumulator;
	public String label;
	public float speedScale;
	public long timestamp;

	/**
	 * Polls every 50 ms while items are pending or any queue is non-empty. Otherwise it waits
	 * until the soonest time - delay, capped at 1.5 s and never under 50 ms. For example, time 0.2
	 * and delay 0.1 gives 100 ms.
	 */
	public final long getFrameDelay() {
		if (pendingItems.isEmpty()) {
			float remainingSeconds = 1.5f;
			for (ParticleGroup context : (Collection<ParticleGroup>) items.values()) {
				if (!context.elements.isEmpty()) {
					return 50;
				}
				// A negative time or a non-positive duration counts as 60 s, so it never shortens
				// the wait.
				float val = (context.nextTime < 0.0f || context.duration <= 0.0f) ? 60.0f : Math.max(0.0f, context.nextTime - context.elapsed);
				remainingSeconds = Math.min(remainingSeconds, val);
			}
			return Math.max(50, (long) (remainingSeconds * 1000.0f));
		}
		return 50;
	}

	static {
		// sum of weight * frequency * direction length over all waves
		float tw = 0.0f;
		for (float[] wp : waveParams) {
			tw += wp[5] * wp[2] * (float) Math.hypot(wp[0], wp[1]);
		}
		totalWeight = tw;
	}
}
