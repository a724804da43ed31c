/* Stand-in for an obfuscated Mobile Ads SDK type (an ad video view), named by the unnamed ad
 * runnables: D is its event listener, E whether the first-frame event was sent. */
package com.google.android.gms.internal.ads;

public class zzchj implements zzchl {
    public zzcht D;
    public boolean E;
}
