/*
 * Dialog click handler that notes on the fragment which sound type is pending, pauses the app-open
 * gate, and opens the system sound settings.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.silky.studio.os13.lock.R;

public final class SoundSettingsClick implements DialogInterface.OnClickListener {
    public final RingtoneStoreFragment fragment;
    public final int type;
    public final BaseActivity activity;

    public SoundSettingsClick(RingtoneStoreFragment fragment, int type, BaseActivity activity) {
        this.fragment = fragment;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.pendingTone = null;
        this.fragment.pendingType = type;
        this.fragment.pendingWhy = "sound";
        Context context = this.activity;
        // Sets skip_until in the app_open_gate preferences to now plus 600000 ms (10 minutes)
        // before the app leaves for system settings.
        context.getSharedPreferences("app_open_gate", 0).edit()
                .putLong("skip_until", System.currentTimeMillis() + 600000L).apply();
        try {
            this.fragment.startIntent(new Intent("android.settings.SOUND_SETTINGS"));
        } catch (Exception e) {
            this.fragment.pendingTone = null;
            this.fragment.pendingWhy = null;
            context.getSharedPreferences("app_open_gate", 0).edit().remove("skip_until").apply();
            Toast.makeText(context, R.string.msg_open_sound_settings, Toast.LENGTH_LONG).show();
        }
    }
}
