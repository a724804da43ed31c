/*
 * Mutable description of one playback window: its media item, manifest and live configuration,
 * three time offsets, flags, and the range of period indices it covers. set reassigns every
 * instance field, so a reused instance carries nothing over from its previous use. equals and
 * hashCode cover the same twelve fields. A missing media item falls back to a shared default built
 * once in the static initializer.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PlaybackWindow {
    /**
     * Shared sentinel manifest; Objects.equals on a plain Object is identity, so only windows
     * holding this exact instance match on it.
     */
    public static final Object DEFAULT_MANIFEST = new Object();
    public static final MediaItem DEFAULT_MEDIA_ITEM;

    public long defaultPositionUs;
    public int firstPeriodIndex;

    public long windowStartTimeMs;
    public long positionInFirstPeriodUs;

    // Flags
    public boolean isSeekable;
    public boolean isDynamic;

    public Object manifest = DEFAULT_MANIFEST;
    public MediaItem mediaItem = DEFAULT_MEDIA_ITEM;
    public long presentationStartTimeMs;
    public LiveConfiguration liveConfiguration;

    public int lastPeriodIndex;
    public boolean isPlaceholder;

    static {
        te8 ch = ve8.o;
        tf8 proto = tf8.r;
        List emptyList = Collections.EMPTY_LIST;
        tf8 proto2 = tf8.r;
        a26 requestData = a26.a;
        Uri uri = Uri.EMPTY;
        // The default item's source is built from Uri.EMPTY together with the tf8.r value.
        m06 source = uri != null ? new m06(uri, proto2) : null;

        // Built once when the class loads, and shared by every window whose set call receives a
        // null item.
        DEFAULT_MEDIA_ITEM = new MediaItem("androidx.media3.common.Timeline", new MediaMetadataHolder(), source, new LiveConfiguration(), z56.C);

        String tag = AnalyticsTags.TAG;
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
        Integer.toString(12, 36);
        Integer.toString(13, 36);
    }

    public final void set(MediaItem mediaItem, boolean z, boolean z2, LiveConfiguration liveConfiguration, long j) {
        this.manifest = DEFAULT_MANIFEST;
        if (mediaItem == null) {
            mediaItem = DEFAULT_MEDIA_ITEM;
        }
        this.mediaItem = mediaItem;
        // The three time fields are reset to the same sentinel, Long.MIN_VALUE + 1, not 0; set
        // takes no values for them.
        this.presentationStartTimeMs = -9223372036854775807L;
        this.windowStartTimeMs = -9223372036854775807L;
        this.positionInFirstPeriodUs = -9223372036854775807L;
        this.isSeekable = z;
        this.isDynamic = z2;
        // A null liveConfiguration is allowed, and it is what makes isLive return false.
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = j;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
    }

    public final boolean isLive() {
        return this.liveConfiguration != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact runtime class; null object fields compare equal to null through
        // Objects.equals.
        if (obj == null || !PlaybackWindow.class.equals(obj.getClass())) return false;
        PlaybackWindow playbackWindow = (PlaybackWindow) obj;
        return Objects.equals(this.manifest, playbackWindow.manifest) &&
                Objects.equals(this.mediaItem, playbackWindow.mediaItem) &&
                Objects.equals(this.liveConfiguration, playbackWindow.liveConfiguration) &&
                this.presentationStartTimeMs == playbackWindow.presentationStartTimeMs &&
                this.windowStartTimeMs == playbackWindow.windowStartTimeMs &&
                this.positionInFirstPeriodUs == playbackWindow.positionInFirstPeriodUs &&
                this.isSeekable == playbackWindow.isSeekable &&
                this.isDynamic == playbackWindow.isDynamic &&
                this.isPlaceholder == playbackWindow.isPlaceholder &&
                this.defaultPositionUs == playbackWindow.defaultPositionUs &&
                this.firstPeriodIndex == playbackWindow.firstPeriodIndex &&
                this.lastPeriodIndex == playbackWindow.lastPeriodIndex;
    }

    @Override
    public final int hashCode() {
        // 217 is 7 * 31, so this is the usual 31-multiplier chain seeded with 7, and each 961 (31
        // * 31) folds two multiply steps into one. Each long is folded to an int as x ^ (x >>>
        // 32), the same mix Long.hashCode uses: for x = 1L << 32 it gives 1. mediaItem and
        // manifest are dereferenced without null checks, but set never leaves either one null.
        int hashCode = this.mediaItem.hashCode() + (this.manifest.hashCode() + 217) * 31;
        LiveConfiguration liveConfiguration = this.liveConfiguration;
        int hashCode2 = (hashCode * 961 + (liveConfiguration == null ? 0 : liveConfiguration.hashCode())) * 31;
        long j = this.presentationStartTimeMs;
        int i = (hashCode2 + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.windowStartTimeMs;
        int i2 = (i + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        long j3 = this.positionInFirstPeriodUs;
        int hashCode3 = (((((((((((i2 + ((int) (j3 ^ (j3 >>> 32)))) * 31) + (this.isSeekable ? 1 : 0)) * 31) + (this.isDynamic ? 1 : 0)) * 31) + (this.isPlaceholder ? 1 : 0)) * 961) + ((int) ((this.defaultPositionUs >>> 32) ^ this.defaultPositionUs))) * 31) + this.firstPeriodIndex) * 31;
        return (hashCode3 + this.lastPeriodIndex) * 31;
    }
}
