package unnamed;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/**
 * The Settings toggles. Kind 0 is the wavy music progress switch (dp "wavy_music_progress", read
 * back by ActionRunnable 14); any other kind is the debug-build "free" switch.
 */
public final class SettingsToggleAction implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final SettingsFragment host;

    public SettingsToggleAction(SettingsFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0:
                PreferenceManager.getDefaultSharedPreferences(this.host.activity).edit().putBoolean("wavy_music_progress", checked).apply();
                return;
            default:
                ProStatus.setDebugFree(this.host.activity, checked);
                return;
        }
    }
}
