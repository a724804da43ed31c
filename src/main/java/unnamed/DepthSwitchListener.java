package unnamed;

import android.widget.CompoundButton;

import com.talvelor.depth.DepthEditActivity;

/** The depth editor's switches: kind 0 wallpaper sounds, kind 1 tilt parallax; saved at once. */
public final class DepthSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DepthEditActivity activity;
    public final byte kind;

    public DepthSwitchListener(DepthEditActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        String key = this.kind == 0 ? "sounds_on" : "parallax_on";
        this.activity.getSharedPreferences("depth_wallpaper", 0).edit().putBoolean(key, checked).apply();
        if (this.kind == 1) {
            // The preview reads the setting on its next frame.
            this.activity.wallpaperView.invalidate();
        }
    }
}
