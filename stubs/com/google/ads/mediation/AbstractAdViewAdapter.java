/* Stand-in for the Mobile Ads SDK's AbstractAdViewAdapter (mediation adapter base). Only its type
 * is named (CallbackRunner's constructor); no mediation runs. */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
