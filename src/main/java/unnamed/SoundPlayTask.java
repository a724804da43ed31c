package unnamed;

import com.talvelor.depth.DepthWallpaperView;

/** A delayed event sound plays only while its depth wallpaper is still on screen. */
public final class SoundPlayTask implements EnabledCondition {
    public final DepthWallpaperView view;

    public SoundPlayTask(DepthWallpaperView view) {
        this.view = view;
    }

    @Override
    public boolean getAsBoolean() {
        return this.view.isDepthBackground() && this.view.isOnScreen();
    }
}
