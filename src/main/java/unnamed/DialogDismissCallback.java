package unnamed;

import android.view.View;

/**
 * Kind 13: one pulse of a lock-screen shortcut (its icon and the blur behind it grow a little and
 * settle back), run at once and again later to draw the eye.
 */
public final class DialogDismissCallback implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final byte kind;

    public DialogDismissCallback(Object owner, Object first, Object second, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 13) {
            if (this.second instanceof Runnable) {
                ((Runnable) this.second).run();
            }
            return;
        }
        for (Object target : new Object[]{this.first, this.second}) {
            if (target instanceof View) {
                final View view = (View) target;
                view.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150L).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
                    }
                }).start();
            }
        }
    }
}
