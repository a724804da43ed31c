/* Stand-in for Lottie's LottieProperty: the properties a value callback can set. */
package com.airbnb.lottie;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class LottieProperty {
    /** Marks the colour-filter property; only its identity matters. */
    public static final ColorFilter COLOR_FILTER = new PorterDuffColorFilter(0, PorterDuff.Mode.DST);

    private LottieProperty() {
    }
}
