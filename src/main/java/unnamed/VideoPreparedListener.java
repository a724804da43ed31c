package unnamed;

import android.media.MediaPlayer;

import com.talvelor.motion.MotionStage;

/** A motion video is ready: kind 0 plays it on a MotionStage, kind 1 on the live wallpaper. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object target;
    public final byte kind;

    public VideoPreparedListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (this.kind == 0) {
            MotionStage stage = (MotionStage) this.target;
            // A player released or replaced meanwhile is not the stage's any more.
            if (stage.mediaPlayer != player) {
                return;
            }
            stage.prepared = true;
            stage.applyVideoTransform();
            stage.updatePlayback();
            return;
        }
        MotionWallpaperEngine engine = (MotionWallpaperEngine) this.target;
        if (engine.videoPlayer != player) {
            return;
        }
        engine.videoPrepared = true;
        if (engine.visible) {
            try {
                player.start();
            } catch (Exception ignored) {
            }
        }
    }
}
