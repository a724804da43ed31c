/*
 * Holds a progress and scale pair and pushes each new pair to every collected ViewSlideState and
 * to an optional ScatterDistanceProvider through notifyFollowers. animateTo replaces any running
 * animator with a new one from 0 to 1 and hands the start and target values to
 * UnlockScatterUpdateListener, ending through AnimatorCallbackListener. reset drops the running
 * animator without its callbacks and publishes progress 0. It then either clears the followers at
 * once or passes a snapshot of them to a 250 ms return animator. collectViews builds the list of
 * views to move, descending into tall containers.
 */
package com.talvelor.views;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import unnamed.AnimatorCallbackListener;
import unnamed.PairUpdateListener;
import unnamed.RefreshCallback;
import unnamed.ScatterDistanceProvider;
import unnamed.UnlockScatterUpdateListener;
import unnamed.ViewSlideState;

/**
 * Animates a progress/scale pair for the unlock scatter and pushes it to the
 * collected followers and the optional progress listener.
 */
public final class UnlockScatter {

    public interface Follower {
        void onProgress(float progress, float scale);
    }

    /**
     * The control points make the curve rise steeply at first and then settle slowly.
     */
    public static final PathInterpolator INTERPOLATOR =
        new PathInterpolator(0.05f, 0.7f, 0.1f, 1f);

    public final ArrayList<ViewSlideState> followers = new ArrayList<>();
    public ScatterDistanceProvider progressListener;
    public ValueAnimator animator;
    public float progress;
    public float scale = 1f;
    /** The progress the running scatter heads for (1 while unlocking). */
    public float targetProgress;

    public final void reset(boolean smooth) {
        // Listeners are removed before cancel so that the old animator's end callback does not
        // fire.
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.removeAllListeners();
            old.cancel();
        }
        // The smooth path publishes scale 0, while the instant path below publishes scale 1.
        if (smooth && !followers.isEmpty()) {
            // Push the starting state, then animate a snapshot of the
            // followers home while the live list is forgotten right away.
            progress = 0f;
            scale = 0f;
            notifyFollowers();
            // A copy is needed because the live list is cleared before the return animator runs.
            ArrayList<ViewSlideState> snapshot = new ArrayList<>(followers);
            ScatterDistanceProvider listener = progressListener;
            ValueAnimator returnAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
            returnAnimator.addUpdateListener(new PairUpdateListener(snapshot, listener, (byte) 4));
            followers.clear();
            returnAnimator.start();
            return;
        }
        // Instant path: distribute the starting state and forget followers.
        progress = 0f;
        scale = 1f;
        notifyFollowers();
        followers.clear();
    }

    public final void notifyFollowers() {
        int size = followers.size();
        for (int i = 0; i < size; i++) {
            followers.get(i).apply(progress, scale);
        }
        ScatterDistanceProvider listener = progressListener;
        if (listener != null) {
            listener.onScatter(progress, scale);
        }
    }

    /**
     * Skips invisible or zero-size views; with viewH 2000 the limit is 900 px, so a 1000 px tall
     * container with children is searched, and a BlurView is always kept whole.
     */
    public static void collectViews(View view, int viewH, ArrayList<View> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view.getWidth() == 0 || view.getHeight() == 0) return;

        // Containers taller than 45% of the given height are not moved as a
        // whole; their children are collected instead.
        if (view instanceof ViewGroup && !(view instanceof BlurView)
            && view.getHeight() > viewH * 0.45f
            && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), viewH, out);
            }
            return;
        }
        out.add(view);
    }

    public final void animateTo(
        float targetProgress,
        float targetScale,
        long duration,
        TimeInterpolator interpolator,
        RefreshCallback onEnd,
        boolean shrink) {
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.removeAllListeners();
            old.cancel();
        }
        // Starting from the current values lets a new animation continue smoothly from wherever an
        // interrupted one stopped.
        final float startProgress = progress;
        final float startScale = scale;

        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new UnlockScatterUpdateListener(
            this,
            interpolator,
            startProgress,
            targetProgress,
            shrink,
            startScale,
            targetScale
        ));
        animator.addListener(new AnimatorCallbackListener(this, onEnd, (byte) 5, false));
        animator.start();
    }
}
