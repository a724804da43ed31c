/*
 * Draws a slow, long-lived star streak as a tapered translucent wedge with a glow at its head.
 * setup picks a lifetime of 9 to 15 seconds, a direction within 15 degrees of star_direction, a
 * speed and tail length in dp, and a start point. The start point puts the midpoint of the travel
 * near the upper middle of the screen. draw, given the elapsed time, places the head, builds the
 * wedge behind it and fades the whole streak in and out.
 */
package com.talvelor.depth;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import unnamed.ColorUtils;
import unnamed.EffectBase;
import unnamed.MathUtils;

public final class StarStreakEffect extends EffectBase {

	public float dirX, dirY, speed, tailLength, startX, startY;

	@Override
	public void setup(EffectContext context) {
		lifetime = context.randomRange(9.0f, 15.0f);
		float baseAngle = context.settings.star_direction + context.randomRange(-15.0f, 15.0f);
		double angleRad = Math.toRadians(baseAngle);
		dirX = (float) Math.cos(angleRad);
		dirY = (float) Math.sin(angleRad);
		// At 50 to 120 dp per second over 9 to 15 seconds, the streak moves far more slowly than
		// the sparkle.
		speed = context.randomRange(50.0f, 120.0f) * context.density;
		tailLength = context.randomRange(300.0f, 600.0f) * context.density * scale;
		float centerX = context.width * context.randomRange(0.25f, 0.75f);
		float centerY = context.height * context.randomRange(0.2f, 0.6f);
		// This puts the start half the total travel before the centre. For example, 100 px/s over
		// 10 seconds starts 500 px back.
		startX = centerX - (dirX * speed * lifetime) / 2.0f;
		startY = centerY - (dirY * speed * lifetime) / 2.0f;
	}

	@Override
	public void draw(Canvas canvas, EffectContext context, float time) {
		// Both fades last 1.5 seconds. A 9-second lifetime is at full strength only from 1.5 to
		// 7.5 seconds.
		float fadeIn = Math.min(1.0f, time / 1.5f);
		float fadeOut = Math.max(0.0f, Math.min(1.0f, (lifetime - time) / 1.5f));
		float alpha = fadeIn * fadeOut * opacity;
		// Almost transparent frames are skipped before any Path or shader is built.
		if (alpha <= 0.003f) {
			return;
		}

		float currentX = MathUtils.lerp(dirX, speed, time, startX);
		float currentY = MathUtils.lerp(dirY, speed, time, startY);
		// Unlike the sparkle's trail, the tail is always full length from the first frame.
		float tailX = currentX - (dirX * tailLength);
		float tailY = currentY - (dirY * tailLength);
		// The perpendicular is the direction rotated 90 degrees. Offsetting both ways makes the
		// edges 12 units apart at the head and 52 at the tail, before density and scale.
		float perpX = -dirY;
		float perpY = dirX;
		float headW = 6.0f * context.density * scale;
		float tailW = 26.0f * context.density * scale;
		Path path = new Path();
		path.moveTo(currentX + (perpX * headW), currentY + (perpY * headW));
		path.lineTo(tailX + (perpX * tailW), tailY + (perpY * tailW));
		path.lineTo(tailX - (perpX * tailW), tailY - (perpY * tailW));
		path.lineTo(currentX - (perpX * headW), currentY - (perpY * headW));
		path.close();
		Paint blurPaint = context.obtainPaint();
		// The gradient runs from 80% alpha at the head to transparent at the tail.
		blurPaint.setShader(new LinearGradient(currentX, currentY, tailX, tailY, ColorUtils.withAlpha(color, alpha * 0.8f), ColorUtils.withAlpha(color, 0.0f), Shader.TileMode.CLAMP));
		canvas.drawPath(path, blurPaint);
		// The glow has a 16 dp radius, with at least 1 px. It goes from white to the effect color
		// at 35% of the radius, then fades to transparent.
		float glowR = Math.max(1.0f, 16.0f * context.density * scale);
		Paint glowPaint = context.obtainPaint();
		glowPaint.setShader(new RadialGradient(currentX, currentY, glowR, new int[]{ColorUtils.withAlpha(0xFFFFFF, alpha), ColorUtils.withAlpha(color, alpha * 0.7f), ColorUtils.withAlpha(color, 0.0f)}, new float[]{0f, 0.35f, 1f}, Shader.TileMode.CLAMP));
		canvas.drawCircle(currentX, currentY, glowR, glowPaint);
	}
}
