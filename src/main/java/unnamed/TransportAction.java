/*
 * Sends the expanded player's skip requests to a media session: run() calls skipToPrevious for
 * kind 0 and skipToNext for every other kind, through the session's transport controls.
 */
package unnamed;

import android.media.session.MediaController;

/**
 * Previous (kind 0) and next (kind 1) track buttons of the expanded player.
 */
public final class TransportAction implements Runnable {
    public final MediaController.TransportControls controls;
    public final byte kind;

    public TransportAction(MediaController.TransportControls controls, byte kind) {
        this.controls = controls;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.controls.skipToPrevious();
        } else {
            this.controls.skipToNext();
        }
    }
}
