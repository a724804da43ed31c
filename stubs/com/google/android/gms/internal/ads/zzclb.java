/* Stand-in for an obfuscated Mobile Ads SDK type (an ad video view), named by AdEventRunnable2:
 * r is its event listener, s whether the first-frame event was sent. */
package com.google.android.gms.internal.ads;

public class zzclb {
    public zzcht r;
    public boolean s;
}
