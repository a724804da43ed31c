package unnamed;

/** Something showing a motion wallpaper, redrawn when the tilt changes. */
public interface MotionLayer {
    void refresh();
}
