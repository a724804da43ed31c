package unnamed;

import android.view.View;

/** Kind 3: the set-passcode screen's OK is pressed once the confirmation PIN is complete. */
public final class AutoSubmitRunnable implements Runnable {
    public final View button;
    public final byte kind;

    public AutoSubmitRunnable(View button, byte kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.button.performClick();
    }
}
