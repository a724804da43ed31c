/*
 * Runs one of three calls on the r field of a zzclb, chosen by the kind byte fixed at
 * construction, and does nothing when r is null. Kind 0 calls k() only while the owner's s flag is
 * false, then sets that flag, and calls f() on every run. Kind 1 calls g(), and any other kind
 * calls e().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzclb;

public final class AdEventRunnable2 implements Runnable {
    public final byte kind;
    public final zzclb owner;

    public AdEventRunnable2(zzclb adView, byte b) {
        this.kind = b;
        this.owner = adView;
    }

    @Override
    public final void run() {
        zzclb adView;
        byte b = this.kind;

        adView = this.owner;
        switch (b) {
            case 0:
                zzcht callback = adView.r;
                if (callback != null) {
                    if (!adView.s) {
                        callback.k();
                        // Because s is now true, a later kind-0 run on the same owner skips k()
                        // and goes straight to f().
                        this.owner.s = true;
                    }
                    this.owner.r.f();
                }
                break;
            case 1:
                zzcht callback2 = adView.r;
                if (callback2 != null) {
                    callback2.g();
                }
                break;
            default:
                zzcht callback3 = adView.r;
                if (callback3 != null) {
                    callback3.e();
                }
                break;
        }
    }
}
