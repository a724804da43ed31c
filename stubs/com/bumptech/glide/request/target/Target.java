/* Stand-in for Glide's Target: what a load hands its result (or its failure) to. */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    /** Called on the callback thread before the load starts. */
    default void onLoadStarted(Drawable placeholder) {
    }

    void onResourceReady(R resource);

    void onLoadFailed(Drawable errorDrawable);

    /** The request was cleared; the target must drop the resource it holds. */
    void onLoadCleared(Drawable placeholder);
}
