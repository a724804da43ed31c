/* Stand-in for PatternLockView's ResourceUtils: resource look-ups for the view's settings. */
package com.andrognito.patternlockview.utils;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static float getDimensionInPx(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
