/*
 * Stops the fragment's preview only if the failing player is still the fragment's current one, so
 * an error from an older player does not reset a newer preview.
 */
package unnamed;

import android.media.MediaPlayer;

/** A ringtone preview failed: playback stops and the row resets. */
public final class PreviewErrorListener implements MediaPlayer.OnErrorListener {
    public final RingtoneStoreFragment fragment;

    public PreviewErrorListener(RingtoneStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        if (this.fragment.mediaPlayer == player) {
            this.fragment.stopPreview();
        }
        // Returning true tells MediaPlayer the error was handled, so no completion callback
        // follows.
        return true;
    }
}
