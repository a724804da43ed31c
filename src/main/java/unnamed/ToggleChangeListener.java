/*
 * One listener class serves both switches, and kind picks the setting. Each change is saved at
 * once as the switch flips.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.talvelor.activites.CustomizeLockActivity;

/** The customize screen's switches: kind 0 the unlock sound, kind 1 vibration. */
public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomizeLockActivity activity;
    public final byte kind;

    public ToggleChangeListener(CustomizeLockActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Kind 0 writes ENABLE_SOUND to the default shared preferences directly; any other kind
        // value is saved as the vibration setting.
        if (this.kind == 0) {
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("ENABLE_SOUND", checked).apply();
        } else {
            LockSettings.setVibrationEnabled(this.activity, checked);
        }
    }
}
