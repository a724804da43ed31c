/* Stand-in for the Mobile Ads SDK's AdLoadCallback of the full-screen formats. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
