/*
 * Runs one of five actions, picked by kind, on the zzcht held in the target's D field, and every
 * branch does nothing when D is null. Kinds 0, 2 and 3, and the default for any other kind, call
 * methods on the overlay, while kind 1 reschedules the overlay's r task on the vd9.l handler.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzcht;

public final class ViewTaskRunnable implements Runnable {
    public final byte kind;
    public final zzchj target;

    public ViewTaskRunnable(zzchj target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                zzchj view = target;
                zzcht overlay = view.D;
                if (overlay != null) {
                    overlay.h();
                }
                break;
            }
            case 1: {
                zzchj view = target;
                zzcht overlay2 = view.D;
                if (overlay2 != null) {
                    d27 updateTask = overlay2.r;
                    // Clears the task's p field and removes any pending copy before reposting it
                    // 250 ms later, so repeated runs leave one pending copy; a c27 for the overlay
                    // is posted to run without delay.
                    updateTask.p = false;
                    Handler handler = vd9.l;
                    handler.removeCallbacks(updateTask);
                    handler.postDelayed(updateTask, 250L);
                    handler.post(new c27(overlay2, (byte) 0));
                }
                break;
            }
            case 2: {
                zzchj view = target;
                zzcht overlay3 = view.D;
                if (overlay3 != null) {
                    overlay3.g();
                    view.D.i();
                }
                break;
            }
            case 3: {
                zzchj view = target;
                zzcht overlay4 = view.D;
                if (overlay4 != null) {
                    // view.E makes k run only the first time kind 3 runs on this view with an
                    // overlay present, while f runs every time.
                    if (!view.E) {
                        overlay4.k();
                        view.E = true;
                    }
                    view.D.f();
                    break;
                }
                break;
            }
            // Any kind other than 0 to 3 only calls g, which is also the first step of kind 2.
            default: {
                zzchj view = target;
                zzcht overlay5 = view.D;
                if (overlay5 != null) {
                    overlay5.g();
                    break;
                }
                break;
            }
        }
    }
}
