/* Stand-in for Glide's RequestManager: starts requests for one context and clears them. */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import unnamed.BaseOptions;
import unnamed.GlideRequest;

public class RequestManager {
    /** The running load of each target (or view), so a new load or a clear cancels the old one. */
    private static final Map<Object, Job> RUNNING = new WeakHashMap<>();

    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** One started load; a cancelled job delivers nothing. */
    public static final class Job {
        volatile boolean cancelled;
    }

    public final BaseOptions<?> defaultOptions() {
        return a.defaultOptions(this.context);
    }

    public GlideRequest load(Object model) {
        return new GlideRequest(this, false).load(model);
    }

    public GlideRequest asBitmap() {
        return new GlideRequest(this, true);
    }

    /** Cancels the load of a target, view or future and empties the target. */
    @SuppressWarnings("unchecked")
    public void clear(Object target) {
        if (target == null) {
            return;
        }
        Object key = target instanceof ImageViewTarget ? ((ImageViewTarget) target).view : target;
        synchronized (RUNNING) {
            Job job = RUNNING.remove(key);
            if (job != null) {
                job.cancelled = true;
            }
        }
        if (target instanceof Future) {
            ((Future<?>) target).cancel(true);
        } else if (target instanceof Target) {
            ((Target<Object>) target).onLoadCleared(null);
        } else if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(null);
        }
    }

    /** Registers a new load for key, cancelling the one it replaces. */
    public final Job track(Object key) {
        Job job = new Job();
        synchronized (RUNNING) {
            Job old = RUNNING.put(key, job);
            if (old != null) {
                old.cancelled = true;
            }
        }
        return job;
    }

    /** True when job is still the live load of key; it is then no longer tracked. */
    public final boolean finish(Object key, Job job) {
        synchronized (RUNNING) {
            if (job.cancelled) {
                return false;
            }
            if (RUNNING.get(key) == job) {
                RUNNING.remove(key);
            }
            return true;
        }
    }
}
