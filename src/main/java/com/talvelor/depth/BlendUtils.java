package com.talvelor.depth;

import android.graphics.Color;

/** Colour compositing for the depth screens. */
public final class BlendUtils {

    /** The colour given as text laid over base by its own alpha; an unparsable colour leaves base. */
    public static int blend(int base, String color) {
        int top = DepthRenderer.parseColorOr(base, color);
        float a = Color.alpha(top) / 255f;
        int r = Math.round(Color.red(top) * a + Color.red(base) * (1f - a));
        int g = Math.round(Color.green(top) * a + Color.green(base) * (1f - a));
        int b = Math.round(Color.blue(top) * a + Color.blue(base) * (1f - a));
        return Color.argb(Math.max(Color.alpha(base), Color.alpha(top)), r, g, b);
    }
}
