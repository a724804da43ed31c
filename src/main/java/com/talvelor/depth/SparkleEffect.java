/*
 * Draws a short, fast shooting-star sparkle. setup picks a lifetime of 0.8 to 1.3 seconds, and
 * initMotion randomizes the direction, speed, trail length and a start point. The start point is
 * chosen so the path's midpoint lands near the middle of the screen. Each draw call, given the
 * elapsed time, paints a fading gradient trail ending at the head plus a radial glow at the head.
 */
package com.talvelor.depth;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import unnamed.ColorUtils;
import unnamed.EffectBase;
import unnamed.MathUtils;

public final class SparkleEffect extends EffectBase {

	public float dirX, dirY, speed, trailLength, startX, startY;

	@Override
	public void setup(EffectContext context) {
		lifetime = context.randomRange(0.8f, 1.3f);
		initMotion(context, 10.0f);
	}

	/**
	 * The angle is star_direction in degrees, jittered by plus or minus angleSpread. The speed and
	 * trail lengths are in dp and scaled by density.
	 */
	public final void initMotion(EffectContext context, float angleSpread) {
		float baseAngle = context.settings.star_direction + context.randomRange(-angleSpread, angleSpread);
		double angleRad = Math.toRadians(baseAngle);
		dirX = (float) Math.cos(angleRad);
		dirY = (float) Math.sin(angleRad);
		speed = context.randomRange(900.0f, 1500.0f) * context.density;
		trailLength = context.randomRange(160.0f, 320.0f) * context.density * scale;
		float centerX = context.width * context.randomRange(0.2f, 0.8f);
		float centerY = context.height * context.randomRange(0.15f, 0.65f);
		// Backing up by half the total travel centres the path. For example, speed 1000 over a 1
		// second lifetime starts 500 px before the chosen centre.
		startX = centerX - (dirX * speed * lifetime) / 2.0f;
		startY = centerY - (dirY * speed * lifetime) / 2.0f;
	}

	@Override
	public void draw(Canvas canvas, EffectContext context, float time) {
		// Fades in over the first 0.1 seconds and out over the last 0.35 seconds. For example,
		// lifetime 1.0 at time 0.8 gives a fadeOut of about 0.57.
		float fadeIn = Math.min(1.0f, time / 0.1f);
		float fadeOut = Math.max(0.0f, Math.min(1.0f, (lifetime - time) / 0.35f));
		float alpha = fadeIn * fadeOut * opacity;
		// Nearly invisible frames return before any paint or shader is made.
		if (alpha <= 0.003f) {
			return;
		}

		float currentX = MathUtils.lerp(dirX, speed, time, startX);
		float currentY = MathUtils.lerp(dirY, speed, time, startY);
		// The trail grows as speed * time until it reaches trailLength, so the streak stretches
		// out right after launch.
		float currentTrail = Math.min(trailLength, speed * time);
		float tailX = currentX - (dirX * currentTrail);
		float tailY = currentY - (dirY * currentTrail);
		Paint linePaint = context.obtainPaint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(3.5f * context.density * scale);
		// A trail under half a pixel, as at time 0, is not drawn. Only the glow shows.
		if (currentTrail > 0.5f) {
			linePaint.setShader(new LinearGradient(tailX, tailY, currentX, currentY, ColorUtils.withAlpha(color, 0.0f), ColorUtils.withAlpha(color, alpha), Shader.TileMode.CLAMP));
			canvas.drawLine(tailX, tailY, currentX, currentY, linePaint);
		}
		float glowR = Math.max(1.0f, 11.0f * context.density * scale);
		Paint glowPaint = context.obtainPaint();
		// The glow goes from white at the centre to the effect color at 30% of the radius, then to
		// transparent. Its radius never drops below 1 px.
		glowPaint.setShader(new RadialGradient(currentX, currentY, glowR, new int[]{ColorUtils.withAlpha(0xFFFFFF, alpha), ColorUtils.withAlpha(color, alpha * 0.6f), ColorUtils.withAlpha(color, 0.0f)}, new float[]{0f, 0.3f, 1f}, Shader.TileMode.CLAMP));
		canvas.drawCircle(currentX, currentY, glowR, glowPaint);
	}
}
