/*
 * Supplies Lottie with a colour filter for a tinted property. The colour is fixed at construction,
 * and getValue builds a filter from it on each request without looking at the frame info.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * Tints the status-bar animations: every frame gets a colour filter of the given colour.
 */
public final class ColorValueCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;
    public final byte kind;

    public ColorValueCallback(int color, byte kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // SRC_ATOP keeps the drawn shape's alpha and replaces its colour, so transparent parts
        // stay transparent while opaque pixels take this colour; a new filter object is made on
        // each call.
        return new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
    }
}
