package unnamed;

import android.view.View;

/**
 * Receives the Settings screen's native ad. The ad is kept for NativeAdBinder and bound on the
 * view's next frame (ActionRunnable 15), unless the fragment has gone meanwhile.
 */
public final class NativeAdLoadedCallback {
    public final byte kind;
    public final SettingsFragment host;
    public final View rootView;

    public NativeAdLoadedCallback(SettingsFragment host, View rootView, byte kind) {
        this.kind = kind;
        this.host = host;
        this.rootView = rootView;
    }

    public final void onNativeAdLoaded(AdLoaderHolder ad) {
        if (!this.host.isAdded()) {
            return;
        }
        this.host.adLoader = ad;
        NativeAdBinder.loadedAd = ad;
        this.rootView.post(new ActionRunnable(this.host, this.rootView, (byte) 15));
    }
}
