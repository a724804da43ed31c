/*
 * Forwards a media session's callbacks into NowBarMediaView: each event first stores the new value
 * in the view's field, then calls the view method that reads it.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.talvelor.views.NowBarMediaView;

/**
 * Follows the player's session: new track data and play state redraw the expanded player.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final NowBarMediaView view;

    public ControllerCallback(NowBarMediaView view) {
        this.view = view;
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        this.view.metadata = metadata;
        this.view.updateMetadata();
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        this.view.playbackState = state;
        // rebuildActions takes the view's notification, so it is skipped while there is none; the
        // progress restarts either way.
        if (this.view.notification != null) this.view.rebuildActions(this.view.notification);
        this.view.restartProgress();
    }
}
