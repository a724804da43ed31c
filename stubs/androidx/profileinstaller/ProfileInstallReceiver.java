/* Stand-in for androidx.profileinstaller.ProfileInstallReceiver: the receiver asked to install ART profiles; there are none here, so it answers that nothing was done. */
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        setResultCode(0);
    }
}
