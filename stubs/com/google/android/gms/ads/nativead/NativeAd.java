/* Stand-in for the Mobile Ads SDK's NativeAd: the type a native ad (the app's AdLoaderHolder) is
 * handed to NativeAdView as. The stand-in loads none. */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
