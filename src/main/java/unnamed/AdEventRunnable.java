/*
 * Runs a deferred two-integer callback on a listener reached through a stored target. The kind
 * byte chooses which concrete type the target is cast to, and on either path a null listener makes
 * the run do nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzcix;

public final class AdEventRunnable implements Runnable {
    public final zzchl target;
    public final int arg1;
    public final int arg2;
    public final byte kind;

    public AdEventRunnable(zzchl target, int i, int i2, byte b) {
        this.kind = b;
        this.arg1 = i;
        this.arg2 = i2;
        this.target = target;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        int i = this.arg2;
        int i2 = this.arg1;
        zzchl zzchl = this.target;
        // Kind 0 casts the target to zzchj and reads its D listener; any other kind casts it to
        // zzcix and reads t.
        switch(b) {
            case 0: {
                zzcht zzcht = ((zzchj)zzchl).D;
                if(zzcht != null) {
                    // The listener receives arg1 first and arg2 second.
                    zzcht.j(i2, i);
                    return;
                }

                return;
            }
            default: {
                zzcht zzcht1 = ((zzcix)zzchl).t;
                if(zzcht1 != null) {
                    zzcht1.j(i2, i);
                    return;
                }

                return;
            }
        }
    }
}
