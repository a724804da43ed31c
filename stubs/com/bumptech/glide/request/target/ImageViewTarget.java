/* Stand-in for Glide's ImageViewTarget: shows the placeholder, the result or the error drawable in an ImageView. */
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Each callback only sets the view's image. Glide's own ImageViewTarget is abstract, with
 * subclasses for bitmaps and drawables.
 */
public class ImageViewTarget implements Target<Object> {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        this.view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Object resource) {
        if (resource instanceof Bitmap) {
            this.view.setImageBitmap((Bitmap) resource);
        } else {
            this.view.setImageDrawable((Drawable) resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.view.setImageDrawable(placeholder);
    }
}
