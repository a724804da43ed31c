/* Stand-in for Lottie's LottieFrameInfo: the frame a value callback is asked for. */
package com.airbnb.lottie.value;

public class LottieFrameInfo<T> {
    public final float startFrame;
    public final float endFrame;
    public final float progress;

    public LottieFrameInfo(float startFrame, float endFrame, float progress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.progress = progress;
    }
}
