package unnamed;

/** The viewport of a depth wallpaper: its scale to the view and the cropped offset, in wallpaper pixels. */
public final class GlassTransform {
    public float scale = 1f;
    public float offsetX;
    public float offsetY;
}
