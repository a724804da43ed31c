/*
 * Edge-effect factory that gives a RecyclerView bouncing top and bottom overscroll: it installs
 * itself as the list's factory, hands out BounceEdgeEffect objects for those two edges, and adds a
 * BounceResetListener to the list. The shared state is the offset that updateChildren spreads
 * across the visible children and the looping animator that startBounce runs. The Busy callback
 * makes updateChildren zero the offset, animator, velocities and child translations while busy.
 */
package com.talvelor.views;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AnimationUpdateListener;
import unnamed.BaseEdgeEffectFactory;
import unnamed.BounceEdgeEffect;

public final class ListBounce extends BaseEdgeEffectFactory {
    public float offset = 0;
    public float lastDelta;
    public ValueAnimator animator;
    public long startTime;
    public float releaseVelocity;

    public final RecyclerView recyclerView;
    public final Busy busy;
    public final float density;

    public ListBounce(RecyclerView recyclerView, Busy busy) {

        this.recyclerView = recyclerView;
        this.busy = busy;
        this.density = recyclerView.getResources().getDisplayMetrics().density;

        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setEdgeEffectFactory(this);

        // When the field is null a new list is stored in it first, so the listener can always be
        // added.
        final ArrayList list = recyclerView.P;
        final ArrayList list2 = list == null ? new ArrayList<>() : list;
        if (list == null) recyclerView.P = list2;
        list2.add(new BounceResetListener(this, busy));
    }

    @Override
    public final EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        // Direction values 1 and 3 are RecyclerView's top and bottom; left and right fall back to
        // a plain EdgeEffect.
        if (direction == 1) return new BounceEdgeEffect(this, view, true);
        if (direction == 3) return new BounceEdgeEffect(this, view, false);
        return new EdgeEffect(view.getContext());
    }

    public final void updateChildren() {

        // While busy, the offset, animator and velocities are dropped and child translations are
        // cleared.
        if (busy.isBusy()) {
            if (offset != 0f) {
                if (animator != null) {
                    animator.cancel();
                }
                animator = null;
                offset = 0f;
                releaseVelocity = 0f;
                lastDelta = 0f;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    recyclerView.getChildAt(i).setTranslationY(0f);
                }
            }
            return;
        }

        final ViewGroup parent = recyclerView;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final float offset = this.offset;
            // Positive offsets grow the ratio from the first child and negative ones from the
            // last, so children farther along move more: an offset of 10 gives child 3 a ratio of
            // 1.48 and a shift of 14.8 px.
            final int pos = offset >= 0 ? i : childCount - 1 - i;
            final float ratio = 1f + pos * 0.16f;
            child.setTranslationY(offset * ratio);
        }
    }

    public final void startBounce() {

        final ValueAnimator animator = this.animator;
        // A running animator is left alone; startTime resets to 0 only when a new loop starts.
        if (animator != null && animator.isRunning()) return;

        startTime = 0;

        this.animator = ValueAnimator.ofFloat(0, 1f);
        this.animator.setDuration(10000L);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.addUpdateListener(new AnimationUpdateListener(this, (byte) 6));
        this.animator.start();
    }

    public interface Busy {
        boolean isBusy();
    }
}
