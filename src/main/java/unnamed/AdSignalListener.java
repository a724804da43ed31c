/*
 * Relays four ad lifecycle events to a background signal dispatch: load, load failure, open and
 * close. Each of these events has its own boolean flag in AdsSettings.instance.settings, and
 * dispatchSignals then checks a shared DISPATCH_SIGNAL flag before anything runs. Only when both
 * flags are true does a DispatchRunnable of kind 15 go onto AdThreads.executor. The runnable
 * carries this listener and the stored context. The response and click callbacks do nothing.
 */
package unnamed;

import android.content.Context;

public final class AdSignalListener implements AdLoadListener, AdErrorListener, AdClickListener, AdCloseListener {
    public final Context context;
    public final ServiceConfig listener;

    public AdSignalListener(Context context, ServiceConfig listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() {
        AdsSettings adsSettings = AdsSettings.instance;
        Context localContext = this.context;
        // The settings map must hold a Boolean for this flag. The value is cast and unboxed, so a
        // missing entry throws a NullPointerException instead of counting as false.
        if (((Boolean) adsSettings.settings.get(AdFlags.AD_LOADED_SIGNAL)).booleanValue()) {
            dispatchSignals(localContext);
        }
    }

    @Override
    public final void onAdResponse(AdResponse response) {
    }

    @Override
    public final void onAdClicked(String str) {
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        AdsSettings adsSettings = AdsSettings.instance;
        Context localContext = this.context;
        if (((Boolean) adsSettings.settings.get(AdFlags.AD_FAILED_SIGNAL)).booleanValue()) {
            dispatchSignals(localContext);
        }
    }

    @Override
    public final void onAdOpened(RequestConfig requestConfig) {
        AdsSettings adsSettings = AdsSettings.instance;
        Context localContext = this.context;
        if (((Boolean) adsSettings.settings.get(AdFlags.AD_OPENED_SIGNAL)).booleanValue()) {
            dispatchSignals(localContext);
        }
    }

    @Override
    public final void onAdClosed() {
        AdsSettings adsSettings = AdsSettings.instance;
        Context localContext = this.context;
        if (((Boolean) adsSettings.settings.get(AdFlags.AD_CLOSED_SIGNAL)).booleanValue()) {
            dispatchSignals(localContext);
        }
    }

    /**
     * This is the second gate, shared by all four events. The method returns at once, and the
     * signal work runs later on AdThreads.executor.
     */
    public final void dispatchSignals(Context context) {
        if (((Boolean) AdsSettings.instance.settings.get(AdFlags.DISPATCH_SIGNAL)).booleanValue()) {
            AdThreads.executor.execute(new DispatchRunnable(this, context, (byte) 15));
        }
    }

}
