/* Stand-in for Glide's CustomTarget: a target of a fixed size (the image's own size by default). */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import unnamed.BaseOptions;

public abstract class CustomTarget<R> implements Target<R> {
    public final int width;
    public final int height;

    public CustomTarget() {
        this(BaseOptions.SIZE_ORIGINAL, BaseOptions.SIZE_ORIGINAL);
    }

    public CustomTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
