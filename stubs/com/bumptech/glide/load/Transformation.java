/* Stand-in for Glide's Transformation: turns a decoded bitmap into the one to show. */
package com.bumptech.glide.load;

import android.content.Context;
import android.graphics.Bitmap;

public interface Transformation {
    /**
     * outWidth and outHeight are the size asked for, or the source's own size when none was.
     * May return source itself.
     */
    Bitmap transform(Context context, Bitmap source, int outWidth, int outHeight);
}
