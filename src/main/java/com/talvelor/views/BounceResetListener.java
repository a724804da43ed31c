package com.talvelor.views;

import android.view.View;

import unnamed.ViewAnimationListener;

/**
 * Clears a view's translation when its animation ends while the list still
 * has an offset and is not busy.
 */
public final class BounceResetListener implements ViewAnimationListener {
    public final ListBounce bounce;
    public final ListBounce.Busy busy;

    public BounceResetListener(ListBounce bounce, ListBounce.Busy busy) {
        this.bounce = bounce;
        this.busy = busy;
    }

    @Override
    public final void onAnimationStart(View v) {
    }

    @Override
    public final void onAnimationEnd(View v) {
        // Translation is left alone while busy or when the offset is already zero.
        if (bounce.offset != 0.0F && !busy.isBusy()) {
            v.setTranslationY(0.0F);
        }
    }
}
