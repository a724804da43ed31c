/*
 * Scatter callback that lifts the depth wallpaper view in proportion to the scatter progress.
 */
package unnamed;

import com.talvelor.depth.DepthWallpaperView;
import com.talvelor.services.MAccessibilityService;

/**
 * Moves the depth wallpaper up with the unlock scatter, at most maxPx.
 */
public final class ScatterDistanceProvider {
    public final MAccessibilityService service;
    public final float maxPx;

    public ScatterDistanceProvider(MAccessibilityService service, float maxPx) {
        this.service = service;
        this.maxPx = maxPx;
    }

    public final void onScatter(float progress, float scale) {
        DepthWallpaperView view = this.service.depthBackground;
        // With maxPx 200, progress 0.5 gives translationY -100, which is 100 px up; with no view
        // there is no move.
        if (view != null) view.setTranslationY(-this.maxPx * progress);
    }
}
