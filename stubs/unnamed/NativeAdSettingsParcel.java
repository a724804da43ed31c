/* Stands in for the Mobile Ads SDK's parcel of NativeAdOptions, as the code names it. */
package unnamed;

/** Native ad options as handed to the ad loader (version, image and choices settings, video). */
public final class NativeAdSettingsParcel {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final VideoSettingsParcel videoOptions;
    public final boolean requestCustomMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGestureDirection;
    public final boolean tapsAllowed;
    public final int extra;

    public NativeAdSettingsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                                  int adChoicesPlacement, VideoSettingsParcel videoOptions, boolean requestCustomMuteThisAd,
                                  int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed, int extra) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.requestCustomMuteThisAd = requestCustomMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.tapsAllowed = tapsAllowed;
        this.extra = extra;
    }
}
