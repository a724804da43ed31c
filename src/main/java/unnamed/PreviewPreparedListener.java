/*
 * Starts a ringtone preview once its MediaPlayer is prepared, records the item as the fragment's
 * preview, and redraws the list so the row shows it playing.
 */
package unnamed;

import android.media.MediaPlayer;

import com.talvelor.entity.RingtoneItem;

/** A ringtone preview is ready: it plays, and its row switches from loading to playing. */
public final class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RingtoneStoreFragment fragment;
    public final RingtoneItem item;

    public PreviewPreparedListener(RingtoneStoreFragment fragment, RingtoneItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        RingtoneStoreFragment fragment = this.fragment;
        // A player the fragment no longer holds is ignored, so an older preparation never starts
        // playing over the current one.
        if (fragment.mediaPlayer != player) {
            return;
        }
        fragment.playingId = null;
        fragment.previewId = this.item.id;
        player.start();
        fragment.refreshList();
    }
}
