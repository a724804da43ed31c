package unnamed;

import android.media.session.MediaController;

/**
 * The play/pause button of the expanded player, for the state it was drawn in.
 */
public final class PlayPauseAction implements Runnable {
    public final boolean playing;
    public final MediaController.TransportControls controls;

    public PlayPauseAction(boolean playing, MediaController.TransportControls controls) {
        this.playing = playing;
        this.controls = controls;
    }

    @Override
    public final void run() {
        if (this.playing) {
            this.controls.pause();
        } else {
            this.controls.play();
        }
    }
}
