package unnamed;

/** The size of a layout element's frame, in layout units (0 when unset). */
public final class Dimensions {
    public final float width;
    public final float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
