package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * A motion wallpaper: three parallax layers (back, middle, top) or a video, as the wallpaper
 * API lists it. The file fields are set once the media is downloaded under files/motion; the
 * stage, the live wallpaper and the lock screen play only an item whose files are there.
 */
public class MotionItem {
    public String id;
    public String title;
    public String category;
    /** "parallax" or "video". */
    public String type;
    @SerializedName("thumbnail_url")
    public String thumbUrl;
    @SerializedName("back_url")
    public String backUrl;
    @SerializedName("middle_url")
    public String middleUrl;
    @SerializedName("top_url")
    public String topUrl;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("back_factor")
    public float backFactor = -0.5f;
    @SerializedName("middle_factor")
    public float middleFactor = 0.5f;
    @SerializedName("top_factor")
    public float topFactor = 1.1f;
    /** Largest shift of a layer with factor 1, in dp. */
    @SerializedName("max_yaw_offset")
    public float maxYawOffset = 15f;
    @SerializedName("max_pitch_offset")
    public float maxPitchOffset = 15f;
    @SerializedName("is_paid")
    public boolean isPaid;
    public String backFile;
    public String middleFile;
    public String topFile;
    public String videoFile;

    public final boolean isVideo() {
        return "video".equals(this.type);
    }

    /** Playable: the video, or at least the back layer, is on disk. */
    public final boolean isValid() {
        if (this.type == null) {
            return false;
        }
        String path = isVideo() ? this.videoFile : this.backFile;
        return path != null && new File(path).isFile();
    }

    /** The list shows a Pro badge on paid items. */
    public final boolean hasBadge() {
        return this.isPaid;
    }
}
