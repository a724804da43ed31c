/*
 * Maps each placement of the music controls to its container view id and the ids of its buttons,
 * so code showing a placement can find all its views from one constant.
 */
package unnamed;

import com.silky.studio.os13.lock.R;

import java.util.Arrays;
import java.util.List;

/** The six placements of the music controls on the canvas: the container view and its button ids in order. */
public enum MusicLayout {
    BAND_CENTER(R.id.music_band_center, R.id.music_band_center_prev, R.id.music_band_center_play, R.id.music_band_center_next),
    BAND_LEFT(R.id.music_band_left, R.id.music_band_left_prev, R.id.music_band_left_play, R.id.music_band_left_next),
    BAND_RIGHT(R.id.music_band_right, R.id.music_band_right_prev, R.id.music_band_right_play, R.id.music_band_right_next),
    MID_CENTER(R.id.music_mid_center, R.id.music_mid_center_prev, R.id.music_mid_center_play, R.id.music_mid_center_next),
    FULL_CENTER(R.id.music_full_center, R.id.music_full_center_prev, R.id.music_full_center_play, R.id.music_full_center_next),
    /**
     * SINGLE_RIGHT passes only one button id, so its slots list has one entry while the other five
     * constants have three.
     */
    SINGLE_RIGHT(R.id.music_single_right, R.id.music_single_right_play);

    public final int viewId;
    public final List slots;

    MusicLayout(int viewId, Integer... slots) {
        this.viewId = viewId;
        // Arrays.asList wraps the varargs array as a fixed-size list, so slots cannot be added to
        // or removed from.
        this.slots = Arrays.asList(slots);
    }
}
