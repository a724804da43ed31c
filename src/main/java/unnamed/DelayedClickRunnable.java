package unnamed;

import android.view.View;

/**
 * Presses a button later, e.g. OK once the last PIN digit was typed.
 */
public final class DelayedClickRunnable implements Runnable {
    public final View view;
    public final byte kind;

    public DelayedClickRunnable(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.performClick();
    }
}
