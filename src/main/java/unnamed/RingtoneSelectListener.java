/*
 * Dialog click handler that stores the chosen ringtone, position value and tag on the owning
 * fragment, then opens the system screen where this app can be allowed to modify system settings.
 * A timestamp ten minutes ahead is saved under skip_until before the launch. If starting the
 * intent throws, the pending ringtone and tag and that timestamp are removed and a long toast
 * explains that ringtones are not allowed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talvelor.entity.RingtoneItem;
import com.silky.studio.os13.lock.R;

public final class RingtoneSelectListener implements DialogInterface.OnClickListener {
    public final RingtoneStoreFragment owner;
    public final RingtoneItem ringtone;
    public final int position;
    public final String tag;
    public final BaseActivity context;

    public RingtoneSelectListener(RingtoneStoreFragment ringtoneStoreFragment, RingtoneItem ringtoneItem, int i, String str, BaseActivity baseActivity) {
        this.owner = ringtoneStoreFragment;
        this.ringtone = ringtoneItem;
        this.position = i;
        this.tag = str;
        this.context = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RingtoneStoreFragment ringtoneStoreFragment = this.owner;
        RingtoneItem ringtoneItem = this.ringtone;
        int i2 = this.position;
        String str = this.tag;
        Context baseActivity2 = this.context;
        // These are set before the intent starts, so they are already in place once the settings
        // screen opens.
        ringtoneStoreFragment.pendingTone = ringtoneItem;
        ringtoneStoreFragment.pendingType = i2;
        ringtoneStoreFragment.pendingWhy = str;
        // Suppress the app-open gate for ten minutes while the user is in system settings
        baseActivity2.getSharedPreferences("app_open_gate", 0).edit().putLong("skip_until", System.currentTimeMillis() + 600000L).apply();
        try {
            // The package URI points the settings screen at this app's own entry.
            ringtoneStoreFragment.startIntent(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + baseActivity2.getPackageName())));
        } catch (Exception unused) {
            // Only tone and tag are reset; pendingType keeps the position just written.
            ringtoneStoreFragment.pendingTone = null;
            ringtoneStoreFragment.pendingWhy = null;
            baseActivity2.getSharedPreferences("app_open_gate", 0).edit().remove("skip_until").apply();
            Toast.makeText(baseActivity2, R.string.msg_ringtones_not_allowed, Toast.LENGTH_LONG).show();
        }
    }
}
