package unnamed;

import android.view.View;

/**
 * A view's delayed step: kind 1 hides it after its fade-out (the lock panel), kind 2 presses it
 * (the passcode screen's OK once the PIN is full).
 */
public final class FadeOutEndAction implements Runnable {
    public final View view;
    public final byte kind;

    public FadeOutEndAction(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            this.view.performClick();
        } else {
            this.view.setVisibility(View.GONE);
            this.view.setAlpha(1f);
        }
    }
}
