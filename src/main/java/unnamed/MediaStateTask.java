package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.talvelor.views.NowBarMediaView;

/**
 * Brings what the background lookup found for a media notification (its player session, track
 * data, play state and audio output) to the media card on the UI thread. A result for an older
 * bind than the card's current one is dropped.
 */
public final class MediaStateTask implements Runnable {
    public final NowBarMediaView view;
    public final int requestId;
    public final CharSequence outputName;
    public final MediaController controller;
    public final MediaMetadata metadata;
    public final PlaybackState state;

    public MediaStateTask(NowBarMediaView view, int requestId, CharSequence outputName, MediaController controller, MediaMetadata metadata, PlaybackState state) {
        this.view = view;
        this.requestId = requestId;
        this.outputName = outputName;
        this.controller = controller;
        this.metadata = metadata;
        this.state = state;
    }

    @Override
    public void run() {
        NowBarMediaView view = this.view;
        if (this.requestId != view.requestId) {
            return;
        }
        // The card follows the new session's changes from now on, and no longer the old one's.
        if (view.controller != this.controller) {
            if (view.controller != null) {
                view.controller.unregisterCallback(view.controllerCallback);
            }
            view.controller = this.controller;
            if (this.controller != null) {
                this.controller.registerCallback(view.controllerCallback, view.handler);
            }
        }
        view.metadata = this.metadata;
        view.playbackState = this.state;
        view.deviceText.setText(this.outputName);
        view.updateMetadata();
        if (view.notification != null) {
            view.rebuildActions(view.notification);
        }
        view.restartProgress();
    }
}
