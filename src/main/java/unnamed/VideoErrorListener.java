package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

/** A motion video that fails is logged and left stopped (kind 0 stage, 1 live wallpaper). */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final byte kind;

    public VideoErrorListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.w(this.kind == 0 ? "MotionStage" : "MotionWallpaper", "video error " + what + "/" + extra);
        return true;
    }
}
