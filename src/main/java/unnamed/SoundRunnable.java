/*
 * Plays the screen sound resource once and releases its MediaPlayer when playback completes.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.silky.studio.os13.lock.R;

/**
 * Plays the unlock sound once and frees the player when it ends.
 */
public final class SoundRunnable implements Runnable {
    public final Context context;
    public final byte kind;

    public SoundRunnable(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            MediaPlayer player = MediaPlayer.create(this.context, R.raw.screen_sound);
            // create returns null when the resource cannot be prepared, and then nothing plays.
            if (player == null) return;
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Release frees the player's native resources once it is done.
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            // Any failure to create or start the player is printed and ignored, so the caller is
            // not interrupted.
            e.printStackTrace();
        }
    }
}
