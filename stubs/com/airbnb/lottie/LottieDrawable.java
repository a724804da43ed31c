/*
 * Stand-in for the playback part of Lottie's LottieDrawable (the app's code names it
 * LottiePlayer): the frame range and the current frame, advanced by an animator at the
 * composition's frame rate. Nothing is rendered.
 */
package com.airbnb.lottie;

import android.animation.ValueAnimator;

public class LottieDrawable {
    public LottieComposition composition;
    public float minFrame;
    public float maxFrame;
    public float frame;
    private ValueAnimator animator;
    private final Runnable onFrame;

    public LottieDrawable(Runnable onFrame) {
        this.onFrame = onFrame;
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        this.minFrame = composition.startFrame;
        this.maxFrame = composition.endFrame;
        this.frame = this.minFrame;
    }

    public void setFrameRange(int minFrame, int maxFrame) {
        setFrameRange((float) minFrame, (float) maxFrame);
    }

    public void setFrameRange(float minFrame, float maxFrame) {
        this.minFrame = Math.min(minFrame, maxFrame);
        this.maxFrame = Math.max(minFrame, maxFrame);
        setFrame(Math.max(this.minFrame, Math.min(this.maxFrame, this.frame)));
    }

    public void setFrame(float frame) {
        this.frame = frame;
        this.onFrame.run();
    }

    /** Plays from the start of the range to its end, once. */
    public void play() {
        stop();
        float rate = this.composition != null && this.composition.frameRate > 0 ? this.composition.frameRate : 30f;
        this.animator = ValueAnimator.ofFloat(this.minFrame, this.maxFrame);
        this.animator.setDuration((long) ((this.maxFrame - this.minFrame) / rate * 1000f));
        this.animator.addUpdateListener(animation -> setFrame((Float) animation.getAnimatedValue()));
        this.animator.start();
    }

    public boolean isRunning() {
        return this.animator != null && this.animator.isRunning();
    }

    /** Stops where it is. */
    public void stop() {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
    }
}
