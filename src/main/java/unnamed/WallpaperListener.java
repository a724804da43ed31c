package unnamed;

/** A live wallpaper engine asked for a new frame when the tilt changes. */
public interface WallpaperListener {
    void scheduleDraw();
}
