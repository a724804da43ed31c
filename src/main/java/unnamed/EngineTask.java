package unnamed;

/** Main-thread jobs of the motion live wallpaper: kind 0 draws a frame, kind 1 reloads the item. */
public final class EngineTask implements Runnable {
    public final MotionWallpaperEngine engine;
    public final byte kind;

    public EngineTask(MotionWallpaperEngine engine, byte kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.engine.drawScheduled = false;
            this.engine.drawParallax();
        } else {
            this.engine.updateWallpaper();
        }
    }
}
