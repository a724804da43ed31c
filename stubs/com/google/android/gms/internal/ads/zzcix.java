/* Stand-in for an obfuscated Mobile Ads SDK type (an ad video view), named by AdEventRunnable:
 * t is its event listener. */
package com.google.android.gms.internal.ads;

public class zzcix implements zzchl {
    public zzcht t;
}
