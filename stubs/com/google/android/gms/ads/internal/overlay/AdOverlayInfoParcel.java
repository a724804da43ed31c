/* Stand-in for the Mobile Ads SDK's AdOverlayInfoParcel: what an ad overlay is opened with. It only
 * keeps the values it is given. */
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
    public final Object launchIntentInfo;
    public final Object overlayListener;
    public final Object launchRequest;
    public final Object slotId;

    public AdOverlayInfoParcel(Object launchIntentInfo, Object adClickListener, Object overlayListener,
            Object adOverlayListener, Object launchRequest, Object webView, Object appEventGmsgListener,
            Object slotId) {
        this.launchIntentInfo = launchIntentInfo;
        this.overlayListener = overlayListener;
        this.launchRequest = launchRequest;
        this.slotId = slotId;
    }
}
