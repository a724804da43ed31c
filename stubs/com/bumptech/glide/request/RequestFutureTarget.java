/*
 * Stand-in for Glide's RequestFutureTarget (what submit() returns): a target whose result is
 * waited for with get(). Also named ImageFuture and j24 in the app's code.
 */
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A one-shot latch: onResourceReady, onLoadFailed or cancel opens it for every waiting get. A
 * cancel then throws, a failure wraps the exception given to setFailure, and a success returns the
 * resource. Unlike Glide's, get does not refuse to wait on the main thread.
 */
public class RequestFutureTarget<R> implements Future<R>, Target<R> {
    public final int width;
    public final int height;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile R resource;
    private volatile Exception failure;
    private volatile boolean cancelled;

    public RequestFutureTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Records why the load failed, before onLoadFailed ends the wait. */
    public final void setFailure(Exception e) {
        this.failure = e;
    }

    @Override
    public void onResourceReady(R resource) {
        this.resource = resource;
        this.done.countDown();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (this.failure == null) {
            this.failure = new Exception("Load failed");
        }
        this.done.countDown();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        cancel(true);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        this.cancelled = true;
        this.done.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public boolean isDone() {
        return this.done.getCount() == 0;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        this.done.await();
        return result();
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private R result() throws ExecutionException {
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.resource;
    }
}
