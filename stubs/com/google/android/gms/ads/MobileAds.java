/* Stand-in for the Mobile Ads SDK entry point: initialisation completes at once, with no ad
 * networks behind it. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {}

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        TestAdFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus());
                }
            }
        });
    }
}
