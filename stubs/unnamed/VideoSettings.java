/* Stands in for the Mobile Ads SDK's VideoOptions, as the code names it. */
package unnamed;

/** Native ad video options. */
public final class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(VideoOptionsBuilder builder) {
        this.startMuted = builder.startMuted;
    }
}
