/* Stand-in for the Mobile Ads SDK's AdView (banner). It stays an empty frame: loadAd ends in the
 * no-fill error unless a test called TestAdFill.fillNextLoad(). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.n5;

public class AdView extends FrameLayout {
    public String adUnitId;
    public n5 adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public n5 getAdSize() {
        return this.adSize;
    }

    public void setAdSize(n5 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check of ad size or unit id, where the SDK throws IllegalStateException when either is
     * unset; the request is ignored.
     */
    public void loadAd(AdRequest request) {
        final boolean filled = TestAdFill.takeFill();
        TestAdFill.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = AdView.this.adListener;
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdLoaded();
                    listener.onAdImpression();
                } else {
                    listener.onAdFailedToLoad(TestAdFill.noFill());
                }
            }
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        this.adListener = null;
    }
}
