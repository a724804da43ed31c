package unnamed;

import com.talvelor.depth.DepthWallpaperView;

/** The next frame of a depth wallpaper: redraws the view. */
public final class FrameRunnable implements Runnable {
    public final DepthWallpaperView view;
    public final byte kind;

    public FrameRunnable(DepthWallpaperView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.view.invalidate();
    }
}
