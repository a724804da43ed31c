package com.talvelor.utils;

import android.content.Context;
import android.graphics.Bitmap;

import eightbitlab.com.blurview.PreDrawBlurController;

/** A blurred copy of a wallpaper for the legacy lock screen's panels (downscaled, box blur). */
public final class BlurBuilder {
    public static final float BITMAP_SCALE = 0.4f;
    public static final int BLUR_RADIUS = 8;

    public static Bitmap blur(Context context, Bitmap image) {
        int width = Math.max(1, Math.round(image.getWidth() * BITMAP_SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * BITMAP_SCALE));
        Bitmap output = Bitmap.createScaledBitmap(image, width, height, false).copy(Bitmap.Config.ARGB_8888, true);
        PreDrawBlurController.boxBlur(output, BLUR_RADIUS);
        return output;
    }
}
