/* Stands in for the Mobile Ads SDK's parcel of VideoOptions, as the code names it. */
package unnamed;

/** Video options as handed to the ad loader. */
public final class VideoSettingsParcel {
    public final boolean startMuted;

    public VideoSettingsParcel(VideoSettings settings) {
        this.startMuted = settings.startMuted;
    }
}
