package unnamed;

import android.media.MediaPlayer;

/** A ringtone preview played to its end: playback stops and the row resets. */
public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingtoneStoreFragment fragment;

    public PreviewCompletionListener(RingtoneStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        if (this.fragment.mediaPlayer == player) {
            this.fragment.stopPreview();
        }
    }
}
