package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Runs once the ads SDK is ready (AdsManager.runWhenInitialized). Kind 16 loads the Settings
 * screen's native ad if the fragment is still attached.
 */
public final class DeferredCall implements Runnable {
    public final byte kind;
    public final SettingsFragment host;
    public final AdLoaderClient loader;
    public final View rootView;

    public DeferredCall(SettingsFragment host, AdLoaderClient loader, View rootView, byte kind) {
        this.kind = kind;
        this.host = host;
        this.loader = loader;
        this.rootView = rootView;
    }

    @Override
    public final void run() {
        if (!this.host.isAdded()) {
            return;
        }
        this.loader.loadAd(new AdRequest.Builder().build());
    }
}
