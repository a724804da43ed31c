/* Stand-in for the Mobile Ads SDK's LoadAdError: why a load gave no ad (here always no fill). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
