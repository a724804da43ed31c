package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * The slideshow of a house ad dialog: every few seconds the next slide loads into the hidden one
 * of two stacked image views, which then fades in over the other. It stops when the dialog has
 * gone (its frame left the window) or the activity ends. When no slide loads at all, the ad's
 * banner image is shown instead.
 */
public final class InterstitialSlideshow implements Runnable {
    public static final long INTERVAL_MS = 3000L;
    public static final long FADE_MS = 600L;

    public final Activity activity;
    public final List<String> slides;
    /** The first slide that loaded, -1 while none has. */
    public final int[] firstOk;
    /** Which slides have loaded at least once. */
    public final boolean[] ok;
    /** The two stacked layers; the visible one has alpha 1. */
    public final ImageView[] layers;
    /** How many slides were started; the next one is this modulo the slide count. */
    public final int[] index;
    public final String bannerUrl;
    public final int radius;
    public final boolean[] active;
    public final Handler handler;
    public final Runnable[] self;
    public final Animator[] animators;
    /** The slide on the visible layer, -1 while none. */
    public final int[] shownIndex;
    public final FrameLayout frame;

    public InterstitialSlideshow(Activity activity, List<String> slides, int[] firstOk, boolean[] ok, ImageView[] layers,
                                 int[] index, String bannerUrl, int radius, boolean[] active, Handler handler,
                                 Runnable[] self, Animator[] animators, int[] shownIndex, FrameLayout frame) {
        this.activity = activity;
        this.slides = slides;
        this.firstOk = firstOk;
        this.ok = ok;
        this.layers = layers;
        this.index = index;
        this.bannerUrl = bannerUrl;
        this.radius = radius;
        this.active = active;
        this.handler = handler;
        this.self = self;
        this.animators = animators;
        this.shownIndex = shownIndex;
        this.frame = frame;
    }

    @Override
    public final void run() {
        if (!this.active[0] || this.activity.isFinishing() || this.activity.isDestroyed()) {
            this.active[0] = false;
            return;
        }
        // The first run comes before the dialog is shown; after that a detached frame means the
        // dialog closed.
        final boolean firstRun = this.index[0] == 0;
        if (!firstRun && !this.frame.isAttachedToWindow()) {
            this.active[0] = false;
            return;
        }
        final int slide = this.index[0] % this.slides.size();
        this.index[0]++;
        final int front = this.layers[0].getAlpha() >= this.layers[1].getAlpha() ? 0 : 1;
        // The first slide goes straight onto the visible layer; later ones load hidden, then fade in.
        final ImageView target = firstRun ? this.layers[front] : this.layers[1 - front];
        final ImageView shown = this.layers[front];
        HouseAdViews.loadImageWithCallback(this.activity, this.slides.get(slide), target, this.radius, new ImageLoadCallback() {
            @Override
            public void onResult(boolean success) {
                if (!InterstitialSlideshow.this.active[0]) {
                    return;
                }
                if (success) {
                    InterstitialSlideshow.this.ok[slide] = true;
                    if (InterstitialSlideshow.this.firstOk[0] < 0) {
                        InterstitialSlideshow.this.firstOk[0] = slide;
                    }
                    InterstitialSlideshow.this.shownIndex[0] = slide;
                    if (target != shown) {
                        crossfade(shown, target);
                    }
                } else if (InterstitialSlideshow.this.firstOk[0] < 0 && slide == InterstitialSlideshow.this.slides.size() - 1
                        && InterstitialSlideshow.this.bannerUrl != null) {
                    // Every slide was tried and none loaded: the banner image stays instead.
                    InterstitialSlideshow.this.active[0] = false;
                    HouseAdViews.loadRoundedImage(InterstitialSlideshow.this.activity, InterstitialSlideshow.this.bannerUrl, shown, InterstitialSlideshow.this.radius);
                }
            }
        });
        this.handler.postDelayed(this.self[0], INTERVAL_MS);
    }

    /** Fades incoming in and outgoing out, cancelling a fade still running. */
    public final void crossfade(ImageView outgoing, ImageView incoming) {
        for (int i = 0; i < this.animators.length; i++) {
            if (this.animators[i] != null) {
                this.animators[i].cancel();
            }
        }
        this.animators[0] = ObjectAnimator.ofFloat(incoming, View.ALPHA, 1f).setDuration(FADE_MS);
        this.animators[1] = ObjectAnimator.ofFloat(outgoing, View.ALPHA, 0f).setDuration(FADE_MS);
        this.animators[0].start();
        this.animators[1].start();
    }
}
