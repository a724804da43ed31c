package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.talvelor.activites.ChangeWallpaperActivity;

/**
 * Kind 0: the automatic wallpaper switch. While the auto_wallpaper feature is locked, switching on
 * is undone and the unlock screen opens; otherwise the setting is stored and the "apply next" row
 * follows it.
 */
public final class AutoChangeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChangeWallpaperActivity activity;
    public final byte kind;

    public AutoChangeCheckedListener(ChangeWallpaperActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ChangeWallpaperActivity activity = this.activity;
        if (checked && ComposeColorConverter.isFeatureLocked(activity, "auto_wallpaper")) {
            button.setOnCheckedChangeListener(null);
            button.setChecked(false);
            button.setOnCheckedChangeListener(this);
            ComposeColorConverter.startFeatureUnlock(activity, "auto_wallpaper");
            return;
        }
        AutoWallpaperUtils.setEnabled(activity, checked);
        activity.applyNextLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
