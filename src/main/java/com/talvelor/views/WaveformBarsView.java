package com.talvelor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActionRunnable;
import unnamed.MathUtils;
import unnamed.NamedThreadFactory;
import unnamed.RefreshCallback;

/**
 * Three animated "now playing" bars. While playing, each bar's height follows
 * its own sum of two sines over a running clock; the overall level eases
 * towards 1 while playing and back to 0 when stopped.
 */
public class WaveformBarsView extends View {

    // Single background worker for audio sampling.
    public static final ExecutorService SAMPLER_EXECUTOR = Executors.newSingleThreadExecutor(
        new NamedThreadFactory((byte) 3)
    );

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF barRect = new RectF();

    public int barColor = 0xFFFFFFFF;
    public boolean playing;
    public float level;
    public boolean visible;
    // Re-runs the audio poll while the view is visible.
    public final Runnable pollRunnable = new RefreshCallback(this, (byte) 22);

    private void setPlaying(boolean p) {
        if (playing == p) return;
        playing = p;
        // Restarts the onDraw redraw loop, which stops once the level has settled.
        postInvalidateOnAnimation();
    }

    public final void onPlayingChanged(boolean p) {
        setPlaying(p);
    }

    /** Hands the audio manager to the background sampler and schedules the next poll. */
    public final void sampleAudioLevel() {
        if (!visible) return;
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        ActionRunnable run = new ActionRunnable(this, am, (byte) 25);
        // The executor is static, so all instances share one sampling thread, which runs samples
        // in submission order off the main thread.
        SAMPLER_EXECUTOR.execute(run);
        // Re-posts every 700 ms; the visible check above ends the chain.
        postDelayed(pollRunnable, 700L);
    }

    public WaveformBarsView(Context context) {
        super(context);
    }

    public WaveformBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Poll while visible; stop when hidden. */
    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        visible = isVisible;
        // Removed before sampling again so only one poll chain exists.
        removeCallbacks(pollRunnable);
        if (isVisible) {
            sampleAudioLevel();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        removeCallbacks(pollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final float target = playing ? 1f : 0f;
        float previous = level;
        level = MathUtils.approach(target, previous, 0.12f, previous);
        // Snaps to the target within 0.01 so the redraw loop can end.
        if (Math.abs(target - level) < 0.01f) {
            level = target;
        }

        if (level > 0f) {
            final float width = getWidth();
            final float height = getHeight();
            // Two gaps of 20% width each, the rest split between three bars.
            final float gap = 0.2f * width;
            // For a width of 100: gap is 20 and each bar is 20.
            final float barWidth = (width - gap * 2f) / 3f;
            // Modulo 600000 keeps t within 0..600 s, so float precision stays usable.
            final float t = (SystemClock.uptimeMillis() % 600000L) / 1000f;

            Paint barPaint = this.barPaint;
            barPaint.setColor(barColor);
            float barAlphaScale = Color.alpha(barColor);
            // Opacity reaches the colour's own alpha at a level of 2/3; at a level of 0.4 an
            // opaque colour gets 0.6 × 255 = 153.
            barPaint.setAlpha(Math.round(Math.min(1f, level * 1.5f) * barAlphaScale));
            for (int index = 0; index < 3; index++) {
                double wave = Math.sin(2.1 * index + (1.7 * index + 6.1) * t) * 0.55;
                // Sum of two sines mapped into [0, 1].
                double amplitude = (Math.sin((9.3 - 1.1 * index) * t + index) * 0.45 + wave) * 0.5 + 0.5;
                // Height never drops below barWidth, so at level 0 each bar is a circle.
                float barHeight = (height - barWidth) * (float) amplitude * level + barWidth;

                // With a width of 100, the bars start at x = 0, 40 and 80.
                float barX = (barWidth + gap) * index;
                float barY = (height - barHeight) / 2f;

                RectF rect = barRect;
                rect.set(barX, barY, barX + barWidth, barHeight + barY);
                canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, barPaint);
            }
        }
        // Keep animating while playing or until the level has settled.
        if (level == target && !playing) {
            return;
        }
        postInvalidateOnAnimation();
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }
}
