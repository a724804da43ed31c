package unnamed;

/** One rain drop on a glass layer, in view pixels. */
public final class DropItem {
    public float x;
    public float y;
    public float radius;
    public float speed;
    /** A sliding drop is stretched along its way. */
    public boolean stretched;
    public float stillTime;
}
