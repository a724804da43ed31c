/* Stand-in for an obfuscated Mobile Ads SDK type (the ad video view base), named by
 * AdEventRunnable. The stand-in plays no ad video. */
package com.google.android.gms.internal.ads;

public interface zzchl {
}
