/* Stands in for the Mobile Ads SDK's AdLoader.Builder (native ads), as the code names it. */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

/** Collects a native ad loader's unit id, listeners and options, then builds it. */
public final class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final RemoteBuilder remoteBuilder = new RemoteBuilder();
    public NativeAdLoadedCallback nativeAdListener;
    public AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder setNativeAdListener(NativeAdLoadedCallback listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder setAdListener(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoaderClient build() {
        return new AdLoaderClient(this.nativeAdListener, this.adListener, this.remoteBuilder.settings);
    }

    /** The builder's options side; the SDK's remote calls may throw RemoteException. */
    public static final class RemoteBuilder {
        public NativeAdSettingsParcel settings;

        public void setNativeAdSettings(NativeAdSettingsParcel settings) throws RemoteException {
            this.settings = settings;
        }
    }
}
