package com.talvelor.utils;

import android.graphics.Bitmap;

/** Bitmap resizing for the legacy lock screen's album art. */
public final class AlbumArtScaler {

    /** Scales the bitmap so its longer side is size pixels. */
    public static Bitmap scaleToLongerSide(Bitmap bitmap, int size) {
        if (bitmap == null || size <= 0) {
            return bitmap;
        }
        float scale = size / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
