/*
 * Plays a stage's video, muted and looping, on a TextureView surface. When the surface becomes
 * available and this listener's generation is current, any old player is released and a new
 * MediaPlayer is built for the stage item's video file and prepared asynchronously. Size changes
 * reapply the stage's video transform, and destroying the surface releases the player.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.talvelor.motion.MotionStage;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener{

    public final MotionStage stage;
    public final int generation;

    public VideoSurfaceListener(MotionStage stage, int generation) {
        this.stage = stage;
        this.generation = generation;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        MotionStage stage = this.stage;
        // Only the listener of the stage's current generation starts playback
        if (this.generation != stage.itemVersion) {
            return;
        }
        MotionItem item = stage.item;
        if (item == null) {
            return;
        }

        // Releases any earlier player first, so at most one MediaPlayer is tied to the stage.
        stage.releasePlayer();
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            stage.mediaPlayer = mediaPlayer;
            Surface surface = new Surface(surfaceTexture);
            stage.surface = surface;
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(item.videoFile);
            mediaPlayer.setLooping(true);
            // Zero volume on both channels keeps the video silent.
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(stage, (byte) 0));
            mediaPlayer.setOnErrorListener(new VideoErrorListener((byte) 0));
            // Returns at once; preparation finishes later through the prepared listener instead of
            // blocking this callback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // setDataSource and prepareAsync can throw, for example IOException or
            // IllegalStateException; the failure is logged and the partly built player released.
            Log.w("MotionStage", "video", e);
            stage.releasePlayer();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        stage.applyVideoTransform();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stage.releasePlayer();
        // Returning true tells TextureView that it may release the SurfaceTexture itself, since
        // nothing renders into it any more.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
