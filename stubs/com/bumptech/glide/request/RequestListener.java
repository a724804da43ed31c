/*
 * Stand-in for Glide's RequestListener: told of a load's result before its target. Returning
 * true means the listener handled it, and the target is then not updated.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {
    boolean onLoadFailed(Exception e, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target, boolean isFirstResource);
}
