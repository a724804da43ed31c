package unnamed;

import android.view.View;

import com.talvelor.depth.DepthWallpaperHelper;
import com.talvelor.services.MAccessibilityService;

/**
 * End actions of the service's fades: kind 0 hides the panel after the unlock fade, kind 1 hides
 * the depth wallpaper behind the PIN panel; kind 2 (run on the worker) reads the applied depth
 * wallpaper before the overlay is built.
 */
public final class AnimationEndAction implements Runnable {
    public final MAccessibilityService service;
    public final byte kind;

    public AnimationEndAction(MAccessibilityService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MAccessibilityService service = this.service;
        switch (this.kind) {
            case 0:
                if (service.rootView != null) service.hideStatusBarPanel();
                return;
            case 1:
                if (service.depthBackground != null) {
                    service.depthBackground.setVisibility(View.GONE);
                    service.depthBackground.setAlpha(1f);
                }
                return;
            default:
                DepthWallpaperHelper.getActiveWallpaper(service);
        }
    }
}
