package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Experimental settings set from the remote config (prefs "lab"): the unlock gesture and test mode. */
public final class LabSettings {
    public final SharedPreferences prefs;

    public LabSettings(Context context) {
        this.prefs = context.getSharedPreferences("lab", 0);
    }

    /** Stores the gesture; fromRemote marks it as set by the remote config. */
    public final void setGesture(GestureType gesture, boolean fromRemote) {
        this.prefs.edit().putString("gesture", gesture.name()).putBoolean("gesture_remote", fromRemote).apply();
    }

    public final void setTestMode(boolean enabled) {
        this.prefs.edit().putBoolean("test_mode_enabled", enabled).apply();
    }
}
