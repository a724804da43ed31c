package unnamed;

/**
 * Exposes a timestamp, a PaintBrush frame and a float scale through three getters.
 */
public interface FrameSource {
    long getTimestamp();

    PaintBrush getFrame();

    float getScale();
}
