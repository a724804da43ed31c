/* Stands in for the Mobile Ads SDK's AdLoader (native ads). Like every ad load here it ends in the
   no-fill error, unless a test has called TestAdFill.fillNextLoad(); then it delivers an empty ad. */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.TestAdFill;

/** A built native ad loader. */
public final class AdLoaderClient {
    public final NativeAdLoadedCallback nativeAdListener;
    public final AdListener adListener;
    public final NativeAdSettingsParcel settings;

    public AdLoaderClient(NativeAdLoadedCallback nativeAdListener, AdListener adListener, NativeAdSettingsParcel settings) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
        this.settings = settings;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = TestAdFill.takeFill();
        TestAdFill.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    if (AdLoaderClient.this.nativeAdListener != null) {
                        AdLoaderClient.this.nativeAdListener.onNativeAdLoaded(new AdLoaderHolder(new AdLoaderHolder.Delegate() {
                            @Override
                            public String getCallToAction() {
                                return null;
                            }
                        }));
                    }
                    if (AdLoaderClient.this.adListener != null) {
                        AdLoaderClient.this.adListener.onAdLoaded();
                    }
                } else if (AdLoaderClient.this.adListener != null) {
                    AdLoaderClient.this.adListener.onAdFailedToLoad(TestAdFill.noFill());
                }
            }
        });
    }
}
