/* Stands in for the Mobile Ads SDK's VideoOptions.Builder, as the code names it. */
package unnamed;

/** Native ad video options being set. */
public final class VideoOptionsBuilder {
    public boolean startMuted = true;
}
