/*
 * Stand-in for Glide's RequestBuilder (the generated GlideRequest): the model, options and
 * listener of one load, started with into(...) or submit(...). F is the request manager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * Runs each load as soon as it is started: one bitmap is decoded with Engine.load on
 * Engine.EXECUTOR, and the outcome goes through the callback executor to the listener and then the
 * target, only when F.finish accepts the job.
 */
public class GlideRequest extends BaseOptions<GlideRequest> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final RequestManager F;
    /** Bitmap results when true, Drawable results otherwise. */
    public final boolean asBitmap;
    public Object model;
    public RequestListener listener;
    public GlideRequest thumbnailRequest;

    public GlideRequest(RequestManager manager, boolean asBitmap) {
        this.F = manager;
        this.asBitmap = asBitmap;
        apply(manager.defaultOptions());
    }

    public GlideRequest load(Object model) {
        this.model = model;
        return this;
    }

    public GlideRequest loadUrl(String url) {
        return load(url);
    }

    public GlideRequest listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** Kept with the request; the full image is loaded straight away, so nothing waits on it. */
    public GlideRequest thumbnail(GlideRequest thumbnail) {
        this.thumbnailRequest = thumbnail;
        return this;
    }

    /** Loads into the view at the view's size (its own size while the view has none yet). */
    public ImageViewTarget into(ImageView view) {
        // Unlike Glide, this stub adds no crop or fit option from the view's scale type.
        ImageViewTarget target = new ImageViewTarget(view);
        int width = view.getWidth();
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Glide waits for layout when the view has no size yet, but this stub starts at once,
        // passing a layout param such as WRAP_CONTENT as its negative value.
        if ((width <= 0 || height <= 0) && params != null) {
            width = params.width;
            height = params.height;
        }
        start(target, view, this.listener, null, width, height);
        return target;
    }

    /** Results go to target through callbackExecutor (the main thread when null). */
    public Target into(Target target, RequestListener listener, BaseOptions<?> options, Executor callbackExecutor) {
        // A CustomTarget asks for its own size; other targets get the image's size.
        int width = SIZE_ORIGINAL;
        int height = SIZE_ORIGINAL;
        if (target instanceof CustomTarget) {
            width = ((CustomTarget) target).width;
            height = ((CustomTarget) target).height;
        }
        start(target, target, listener != null ? listener : this.listener, callbackExecutor, width, height);
        return target;
    }

    /** Loads off the calling thread; get() on the result waits for it. */
    public RequestFutureTarget submit(int width, int height) {
        RequestFutureTarget future = new RequestFutureTarget(width, height);
        start(future, future, this.listener, Runnable::run, width, height);
        return future;
    }

    public RequestFutureTarget submitSized(int width, int height) {
        return submit(width, height);
    }

    @SuppressWarnings("unchecked")
    private void start(final Target target, Object key, final RequestListener listener, Executor callbackExecutor,
                       int width, int height) {
        final Executor callbacks = callbackExecutor != null ? callbackExecutor : MAIN::post;
        final RequestManager.Job job = this.F.track(key);
        final Context context = this.F.context;
        if (this.overrideWidth != 0) {
            width = this.overrideWidth;
            height = this.overrideHeight;
        }
        final int w = width;
        final int h = height;
        final Object model = this.model;
        target.onLoadStarted(drawable(this.placeholderId, this.placeholderDrawable));
        Engine.EXECUTOR.execute(() -> {
            Object result = null;
            Exception error = null;
            try {
                Bitmap bitmap = Engine.load(context, model, this, w, h);
                result = this.asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
            } catch (Exception | OutOfMemoryError e) {
                error = e instanceof Exception ? (Exception) e : new Exception(e);
            }
            final Object resource = result;
            final Exception failure = error;
            callbacks.execute(() -> {
                if (!this.F.finish(key, job)) {
                    return;
                }
                if (failure != null) {
                    if (target instanceof RequestFutureTarget) {
                        ((RequestFutureTarget) target).setFailure(failure);
                    }
                    if (listener == null || !listener.onLoadFailed(failure, model, target, true)) {
                        int errorId = this.errorId != 0 ? this.errorId : this.placeholderId;
                        target.onLoadFailed(drawable(errorId, errorId == this.placeholderId ? this.placeholderDrawable : null));
                    }
                } else if (listener == null || !listener.onResourceReady(resource, model, target, true)) {
                    target.onResourceReady(resource);
                }
            });
        });
    }

    private Drawable drawable(int id, Drawable fallback) {
        if (id != 0) {
            try {
                return this.F.context.getDrawable(id);
            } catch (RuntimeException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
