package unnamed;

import android.media.MediaPlayer;

/** Kind 9: releases a ringtone preview's MediaPlayer, off the main thread since release() can block. */
public final class ObjectTask implements Runnable {
    public final byte kind;
    public final Object target;

    public ObjectTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            ((MediaPlayer) this.target).release();
        } catch (Exception ignored) {
        }
    }
}
